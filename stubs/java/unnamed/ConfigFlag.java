// Stand-in for the Google Mobile Ads, measurement and Firebase Performance flag types (not served): only what the app's files call.
package unnamed;

public class ConfigFlag<T> extends ConfigValue<T> {
    public String getRemoteKey() {
        return null;
    }

    public String getLocalKey() {
        return null;
    }

    public String getCacheKey() {
        return null;
    }

    public T getDefault() {
        return null;
    }
}
