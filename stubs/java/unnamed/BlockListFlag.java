// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class BlockListFlag extends ConfigFlag<String> {
    public static BlockListFlag getInstance() {
        return null;
    }
}
