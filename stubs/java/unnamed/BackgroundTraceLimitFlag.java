// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class BackgroundTraceLimitFlag extends ConfigFlag<Long> {
    public static BackgroundTraceLimitFlag getInstance() {
        return null;
    }
}
