/*
 * Dagger-style factory that combines a clock with ad configuration parameters. Each get() call
 * fetches a Clock, gets a SourceFactory and asks it to create a new object from the clock and the
 * config's parameters.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import dagger.internal.Factory;

public final class ClockBoundProviderFactory implements Factory {
    public final Provider2<Clock> clockProvider;

    public final Provider2<SourceFactory> sourceProvider;

    public final Provider2<AdConfig> configProvider;

    public ClockBoundProviderFactory(Provider2<Clock> clockProvider,
                                     Provider2<SourceFactory> sourceProvider, Provider2<AdConfig> configProvider) {
        this.clockProvider = clockProvider;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Clock c = clockProvider.get();
        // The provider fields are cast to SourceFactoryProvider and AdConfigProvider, so the
        // instances passed in must be those types or get() throws ClassCastException.
        SourceFactory source = ((SourceFactoryProvider) sourceProvider).get();
        return source.create(c, ((AdConfigProvider) configProvider).getConfig().parameters);
    }
}
