// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class NetworkEventLimitFlag extends ConfigFlag<Long> {
    public static NetworkEventLimitFlag getInstance() {
        return null;
    }
}
