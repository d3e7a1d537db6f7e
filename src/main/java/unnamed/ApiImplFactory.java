/*
 * Picks a DexInstaller implementation for the running Android API level, read from
 * Build.VERSION.SDK_INT. Levels below 21 fail with an AssertionError, levels 21 to 27 each map to
 * their own class, and any newer level gets LatestDexInstaller.
 */
package unnamed;

import android.os.Build;

public final class ApiImplFactory {
    public static DexInstaller forSdkVersion() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 21) {
            throw new AssertionError("Unsupported Android Version");
        }
        switch (sdkInt) {
            case 21:
                return new DexLoader();
            case 22:
                return new ZipDexInstaller();
            case 23:
                return new Api23DexInstaller();
            case 24:
                return new Api24DexInstaller();
            case 25:
                return new Api25DexInstaller();
            case 26:
                return new Api26DexInstaller();
            case 27:
                // A nonzero PREVIEW_SDK_INT marks a preview build, so level 27 with preview value
                // 1 gets LatestDexInstaller instead of Api27DexInstaller.
                if (Build.VERSION.PREVIEW_SDK_INT != 0) {
                    return new LatestDexInstaller();
                }
                return new Api27DexInstaller();
            default:
                return new LatestDexInstaller();
        }
    }
}
