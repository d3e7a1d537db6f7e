/*
 * Works the same way as the selfie button, for the other registration fragment: a tap calls
 * takePicture on that fragment's cameraFragment, which must already exist.
 */
package unnamed;

import android.view.View;

/**
 * Takes the photo of the face registration.
 */
public final class CaptureImageClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment fragment;

    public CaptureImageClickListener(FaceRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cameraFragment.takePicture();
    }
}
