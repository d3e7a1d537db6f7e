package unnamed;

/**
 * Asks for camera and microphone (request code 7), or goes on at once when both are granted.
 */
public final class PermissionNavigator {

    private PermissionNavigator() {
    }

    public static void openSettings(PermissionRequestFragment fragment) {
        String[] permissions = PermissionRequests.REQUEST_CODE_7_PERMISSIONS;
        boolean granted = true;
        for (String permission : permissions) {
            granted &= fragment.isPermissionGranted(permission);
        }
        if (granted) {
            fragment.onPermissionGranted();
        } else {
            fragment.requestPermissions(permissions, 7);
        }
    }
}
