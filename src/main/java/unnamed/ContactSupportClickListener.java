package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Contact support of the face verification and registration errors.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public ContactSupportClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ImageHelper.showToast(fragment, "Please contact support.");
    }
}
