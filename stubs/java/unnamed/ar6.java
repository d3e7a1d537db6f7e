// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public final class ar6 {
    public static void k(String message) {
    }
}
