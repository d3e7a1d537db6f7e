// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class TraceSamplingRateFlag extends ConfigFlag<Float> {
    public static TraceSamplingRateFlag getInstance() {
        return null;
    }
}
