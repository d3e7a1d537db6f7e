/*
 * Dialog click listener that restarts the permission request on the fragment it was built with.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The denied dialog's button: asks for the permissions again.
 */
public final class DeniedDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequestFragment fragment;

    public DeniedDialogClickListener(PermissionRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Neither the dialog nor the button index is read.
        fragment.onPermissionRequestStarted();
    }
}
