// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.Set;

public class ListenerModule {
    public static Set<ConfigurationSource<SourceListener>> provideListeners(ListenerDependency dependency, Executor2 executor) {
        return null;
    }
}
