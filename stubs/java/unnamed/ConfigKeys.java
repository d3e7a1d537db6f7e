// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public final class ConfigKeys {
    public static ConfigKey<Boolean> SCHEDULED_WRAPPER_ENABLED;
    public static ConfigFlag<Boolean> PREFER_REMOTE_STORE;
    public static ConfigFlag<String> cookieKey;
    public static ConfigFlag<String> cookieSuffixKey;
    public static ConfigKey<Boolean> flaggedStoreEnabled;
    public static ConfigKey<Boolean> connectCacheOnInit;
    public static ConfigKey<Boolean> connectCacheOnForeground;
    public static ConfigKey<Boolean> cacheReconnectEnabled;
    public static ConfigKey<Long> cacheReconnectDelayMs;

    public static Object defaultValue() {
        return null;
    }
}
