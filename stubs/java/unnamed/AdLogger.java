// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class AdLogger {
    public static void log(String message) {
    }

    public static void error(String message) {
    }

    public static void error(String message, Throwable error) {
    }

    public static void logError(String message, Throwable error) {
    }

    public static void logDebug(String message) {
    }
}
