// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class ForegroundTraceLimitFlag extends ConfigFlag<Long> {
    public static ForegroundTraceLimitFlag getInstance() {
        return null;
    }
}
