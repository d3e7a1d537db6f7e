// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class SessionSamplingRateFlag extends ConfigFlag<Float> {
    public static SessionSamplingRateFlag getInstance() {
        return null;
    }
}
