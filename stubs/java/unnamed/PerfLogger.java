// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class PerfLogger {
    public static PerfLogger getInstance() {
        return null;
    }

    public void setEnabled(boolean enabled) {
    }
}
