package unnamed;

import android.content.Context;

/**
 * App-wide services started from ApplicationClass.onCreate; holds the application context.
 */
public final class AppServices {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
