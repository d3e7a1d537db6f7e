package unnamed;

import com.seltevex.android.sdk.proview.feature.preflight.PreFlightActivity;

/**
 * Closes the pre-flight screens when their session is aborted.
 */
public final class PreFlightListener {
    public final PreFlightActivity activity;

    public PreFlightListener(PreFlightActivity activity) {
        this.activity = activity;
    }

    public void onSessionAborted() {
        activity.finish();
    }
}
