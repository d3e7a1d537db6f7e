/*
 * Forwards the tap to the registration fragment's camera fragment, which takes the picture, so
 * that cameraFragment must be set before the first tap.
 */
package unnamed;

import android.view.View;

/**
 * Takes the selfie.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment2 fragment;

    public CaptureClickListener(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cameraFragment.takePicture();
    }
}
