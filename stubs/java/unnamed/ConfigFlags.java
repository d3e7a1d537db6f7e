// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ConfigFlags {
    public static ConfigFlag<Long> clockFlag;
    public static ConfigFlag<Boolean> ALTERNATE_LISTENER_ENABLED;
}
