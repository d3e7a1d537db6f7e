package unnamed;

import android.Manifest;

/**
 * Permission names the web view asks for before it opens the support page.
 */
public final class PermissionNames {
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionNames() {
    }
}
