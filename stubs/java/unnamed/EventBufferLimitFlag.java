// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class EventBufferLimitFlag extends ConfigFlag<Long> {
    public static EventBufferLimitFlag getInstance() {
        return null;
    }
}
