// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public final class ConfigManager {
    public static ConfigManager getInstance() {
        return null;
    }

    public <T> T getValue(ConfigKey<T> key) {
        return null;
    }

    public <T> T getFlag(ConfigFlag<T> flag) {
        return null;
    }

    public <T> T get(ConfigKey<T> key) {
        return null;
    }

    public <T> T get(ConfigFlag<T> flag) {
        return null;
    }
}
