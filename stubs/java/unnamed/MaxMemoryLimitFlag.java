// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class MaxMemoryLimitFlag extends ConfigFlag<Long> {
    public static MaxMemoryLimitFlag getInstance() {
        return null;
    }
}
