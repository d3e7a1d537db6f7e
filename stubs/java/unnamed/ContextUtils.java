// Stand-in for Play Core and Firebase Performance (not served): only what the app's files call.
package unnamed;

import android.content.Context;

public final class ContextUtils {
    public static Context getApplicationContext(Context context) {
        return null;
    }

    public static boolean isLoggingEnabled(Context context) {
        return false;
    }
}
