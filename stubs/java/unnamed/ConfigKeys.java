// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public final class ConfigKeys {
    public static ConfigKey<Boolean> SCHEDULED_WRAPPER_ENABLED;
    public static ConfigFlag<Boolean> PREFER_REMOTE_STORE;

    public static Object defaultValue() {
        return null;
    }
}
