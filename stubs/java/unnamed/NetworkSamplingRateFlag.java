// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class NetworkSamplingRateFlag extends ConfigFlag<Float> {
    public static NetworkSamplingRateFlag getInstance() {
        return null;
    }
}
