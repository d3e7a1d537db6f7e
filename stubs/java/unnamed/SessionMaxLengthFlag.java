// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class SessionMaxLengthFlag extends ConfigFlag<Long> {
    public static SessionMaxLengthFlag getInstance() {
        return null;
    }
}
