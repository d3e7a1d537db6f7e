package unnamed;

import androidx.fragment.app.Fragment;

public final class PermissionChecks {

    private PermissionChecks() {
    }

    public static boolean allGranted(int[] grantResults) {
        return PermissionHelper.allGranted(grantResults);
    }

    /** True when the user may still be asked for any of the permissions. */
    public static boolean shouldShowRationale(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
