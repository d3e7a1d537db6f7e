// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class NetworkPayloadLimitFlag extends ConfigFlag<Long> {
    public static NetworkPayloadLimitFlag getInstance() {
        return null;
    }
}
