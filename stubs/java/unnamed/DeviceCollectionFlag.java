// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class DeviceCollectionFlag extends ConfigFlag<Boolean> {
    public static DeviceCollectionFlag getInstance() {
        return null;
    }
}
