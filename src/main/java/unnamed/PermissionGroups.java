package unnamed;

import android.Manifest;

/**
 * Permissions of each request code: 0 camera, 1 microphone, 2 camera and microphone, 3 camera,
 * microphone and storage, 4 storage.
 */
public final class PermissionGroups {
    public static final String[] GROUP_0 = {Manifest.permission.CAMERA};
    public static final String[] GROUP_1 = {Manifest.permission.RECORD_AUDIO};
    public static final String[] GROUP_2 = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] GROUP_3 = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] GROUP_4 = PermissionNames.storagePermissions;

    private PermissionGroups() {
    }
}
