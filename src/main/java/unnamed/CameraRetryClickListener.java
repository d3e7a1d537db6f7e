/*
 * Routes a retry tap to whichever of the two face registration fragments it was built with. Each
 * constructor sets one fragment field and leaves the other null, and onClick calls showRetryState
 * on the field that is set.
 */
package unnamed;

import android.view.View;

/**
 * Try again after a camera error.
 */
public final class CameraRetryClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment2 fragment;
    public final FaceRegistrationFragment registrationFragment;

    public CameraRetryClickListener(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
        this.registrationFragment = null;
    }

    public CameraRetryClickListener(FaceRegistrationFragment fragment) {
        this.fragment = null;
        this.registrationFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (registrationFragment != null) {
            registrationFragment.showRetryState();
        } else {
            fragment.showRetryState();
        }
    }
}
