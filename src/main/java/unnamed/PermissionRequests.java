package unnamed;

import android.Manifest;

/**
 * Permissions asked with each request code of PermissionRequestFragment.
 */
public final class PermissionRequests {
    public static final String[] REQUEST_CODE_5_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] REQUEST_CODE_6_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] REQUEST_CODE_7_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] REQUEST_CODE_8_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionRequests() {
    }
}
