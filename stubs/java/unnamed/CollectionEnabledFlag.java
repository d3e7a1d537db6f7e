// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class CollectionEnabledFlag extends ConfigFlag<Boolean> {
    public static CollectionEnabledFlag getInstance() {
        return null;
    }
}
