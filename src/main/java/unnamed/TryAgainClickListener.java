/*
 * Click handler that hands the retry to the face registration fragment.
 */
package unnamed;

import android.view.View;

/**
 * Try again after a failed face registration.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment fragment;

    public TryAgainClickListener(FaceRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's showRetryState decides which views reappear.
        fragment.showRetryState();
    }
}
