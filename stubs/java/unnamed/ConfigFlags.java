// Stand-in for the Google Mobile Ads and measurement flag types (not served): only what the app's files call.
package unnamed;

public final class ConfigFlags {
    public static ConfigFlag<Long> longFlag;
    public static ConfigFlag<Long> clockFlag;
    public static ConfigFlag<Boolean> ALTERNATE_LISTENER_ENABLED;
}
