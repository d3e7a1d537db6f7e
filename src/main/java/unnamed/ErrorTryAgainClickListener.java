/*
 * Click handler that returns the face registration fragment to its retry state by calling
 * showRetryState on the fragment it was built with.
 */
package unnamed;

import android.view.View;

/**
 * Try again after a failed face verification.
 */
public final class ErrorTryAgainClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment2 fragment;

    public ErrorTryAgainClickListener(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showRetryState();
    }
}
