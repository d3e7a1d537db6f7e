/*
 * Dagger factory that picks an AsyncLoader on each get call according to a config flag. When the
 * flag is on, the primary loader is wrapped in a ScheduledAsyncLoader together with the scheduled
 * executor. Otherwise the fallback loader is returned as it is.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ScheduledExecutorService;

public final class ConditionalExecutorFactory implements Factory {
    public final Provider2<PrimaryLoader> primaryProvider;
    public final Provider2<FallbackLoader> fallbackProvider;
    public final Provider2<ScheduledExecutorService> schedulerProvider;

    public ConditionalExecutorFactory(Provider2<PrimaryLoader> primaryProvider, Provider2<FallbackLoader> fallbackProvider, Provider2<ScheduledExecutorService> schedulerProvider) {
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.schedulerProvider = schedulerProvider;
    }

    // The config flag decides whether the primary loader is wrapped with the scheduler.
    @Override
    public final Object get() {
        // Only the branch the flag selects calls get on its lazy value, while the scheduler is
        // fetched on every call.
        LazyValue primary = LazyProviders.lazy(this.primaryProvider);
        LazyValue fallback = LazyProviders.lazy(this.fallbackProvider);
        ScheduledExecutorService scheduler = this.schedulerProvider.get();
        ConfigKey<Boolean> flag = ConfigKeys.SCHEDULED_WRAPPER_ENABLED;
        // The flag is read on every get, so a change in ConfigManager affects the next loader
        // built, not ones already handed out.
        AsyncLoader loader = ConfigManager.getInstance().getValue(flag).booleanValue() ? new ScheduledAsyncLoader((AsyncLoader) primary.get(), scheduler) : (AsyncLoader) fallback.get();
        // A null loader fails here under Dagger's check rather than later at the injection site.
        Preconditions.checkNotNull(loader);
        return loader;
    }
}
