// Stand-in for the dortarix payment SDK's logger: writes to the Android log.
package in.dortarix.hypersdk.core;

import android.util.Log;

public final class DortarixLogger {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }
}
