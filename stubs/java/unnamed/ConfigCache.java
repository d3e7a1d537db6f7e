// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package unnamed;

import android.content.Context;

public class ConfigCache {
    /**
     * Gives null in this stub, whereas Firebase Performance's device cache manager lazily creates
     * and returns one shared instance.
     */
    public static ConfigCache getInstance() {
        return null;
    }

    public void setContext(Context context) {
    }

    public void putLong(String key, long value) {
    }

    public void putFloat(String key, float value) {
    }

    public void putBoolean(String key, boolean value) {
    }

    public void putString(String key, String value) {
    }

    public OptionalValue<Long> getLong(String key) {
        return null;
    }

    public OptionalValue<Float> getFloat(String key) {
        return null;
    }

    public OptionalValue<Boolean> getBoolean(String key) {
        return null;
    }

    public OptionalValue<String> getString(String key) {
        return null;
    }
}
