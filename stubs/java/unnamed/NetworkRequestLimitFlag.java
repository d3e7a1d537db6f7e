// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class NetworkRequestLimitFlag extends ConfigFlag<Long> {
    public static NetworkRequestLimitFlag getInstance() {
        return null;
    }
}
