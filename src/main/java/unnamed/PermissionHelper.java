package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * Runtime permission checks of StoragePermissionActivity and the web view.
 */
public final class PermissionHelper {
    private static final String[][] GROUPS = {PermissionGroups.GROUP_0, PermissionGroups.GROUP_1,
            PermissionGroups.GROUP_2, PermissionGroups.GROUP_3, PermissionGroups.GROUP_4};

    private PermissionHelper() {
    }

    /**
     * True when there is at least one result and every one is granted.
     */
    public static boolean allGranted(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks again, with the group's request code, when the system may still show the request;
     * returns false when the user has denied it for good, so only the settings can grant it.
     */
    public static boolean checkAndRequest(Activity activity, String... permissions) {
        boolean canAsk = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                canAsk = true;
            }
        }
        if (canAsk) {
            int requestCode = 0;
            for (int i = 0; i < GROUPS.length; i++) {
                if (Arrays.equals(GROUPS[i], permissions)) {
                    requestCode = i;
                }
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return canAsk;
    }
}
