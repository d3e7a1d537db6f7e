package unnamed;

import android.view.View;

/**
 * The permission page's Next: asks for camera and microphone.
 */
public final class NextClickListener implements View.OnClickListener {
    public final HardwarePermissionsFragment fragment;

    public NextClickListener(HardwarePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onPermissionRequestStarted();
    }
}
