package unnamed;

import android.view.View;

/**
 * Try again after a camera error.
 */
public final class CameraRetryClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment2 fragment;

    public CameraRetryClickListener(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showRetryState();
    }
}
