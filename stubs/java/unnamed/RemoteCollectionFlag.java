// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class RemoteCollectionFlag extends ConfigFlag<Boolean> {
    public static RemoteCollectionFlag getInstance() {
        return null;
    }
}
