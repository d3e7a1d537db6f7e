// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import android.net.Uri;

public final class FlagUris {
    public static Uri forPackage(String packageName) {
        return null;
    }
}
