// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class DiskCacheLimitFlag extends ConfigFlag<Long> {
    public static DiskCacheLimitFlag getInstance() {
        return null;
    }
}
