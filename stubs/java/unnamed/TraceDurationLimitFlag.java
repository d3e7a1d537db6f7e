// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class TraceDurationLimitFlag extends ConfigFlag<Long> {
    public static TraceDurationLimitFlag getInstance() {
        return null;
    }
}
