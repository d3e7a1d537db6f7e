/*
 * A click restarts verification on the fragment held since construction.
 */
package unnamed;

import android.view.View;

/**
 * Fetches the authentication session again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final PreFlightFragment2 fragment;

    public RetryClickListener(PreFlightFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startVerification();
    }
}
