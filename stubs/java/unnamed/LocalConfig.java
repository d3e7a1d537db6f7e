// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

public class LocalConfig {
    public OptionalValue<Boolean> getBoolean(String key) {
        return null;
    }

    public OptionalValue<Float> getFloat(String key) {
        return null;
    }

    public OptionalValue<Long> getLong(String key) {
        return null;
    }
}
