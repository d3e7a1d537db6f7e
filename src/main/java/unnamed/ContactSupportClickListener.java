package unnamed;

import android.view.View;

/**
 * Contact support of the face verification error.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final FaceRegistrationFragment2 fragment;

    public ContactSupportClickListener(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ImageHelper.showToast(fragment, "Please contact support.");
    }
}
