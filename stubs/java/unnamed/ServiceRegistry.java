// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public final class ServiceRegistry {
    public static void viewHelper() {
    }

    public static void observerHelper() {
    }
}
