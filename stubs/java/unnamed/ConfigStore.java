// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ConfigStore {
    public static ConfigStore getInstance() {
        return null;
    }

    public <T> T get(ConfigFlag<T> flag) {
        return null;
    }
}
