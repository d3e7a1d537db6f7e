// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.concurrent.Executor;

public class ConfigurationSource<T> {
    public ConfigurationSource(T source, Executor executor) {
    }
}
