// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public final class BuildInfo {
    public static String VERSION_NAME;
    public static boolean USE_DEFAULT_VERSION_ID;
}
