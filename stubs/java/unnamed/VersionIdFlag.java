// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class VersionIdFlag extends ConfigFlag<String> {
    public static VersionIdFlag getInstance() {
        return null;
    }

    public static boolean isValidId(long id) {
        return false;
    }

    public static String getVersionForId(long id) {
        return null;
    }
}
