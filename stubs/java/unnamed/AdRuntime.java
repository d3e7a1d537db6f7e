// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class AdRuntime {
    public static CrashReporter getReporter() {
        return null;
    }

    public static CrashReporter errorReporter() {
        return null;
    }

    public static BaseApiLevelHelper webViewSupport() {
        return null;
    }

    public static LooperSource looperProvider() {
        return null;
    }
}
