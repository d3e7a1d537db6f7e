// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ConfigRegistry {
    public static ConfigRegistry getInstance() {
        return null;
    }

    public <T> T read(ConfigKey<T> key) {
        return null;
    }
}
