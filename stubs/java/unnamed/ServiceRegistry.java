// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.common.util.Clock;

public final class ServiceRegistry {
    public static void viewHelper() {
    }

    public static void observerHelper() {
    }

    public static Clock clock() {
        return null;
    }
}
