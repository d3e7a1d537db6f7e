/*
 * Provider that converts the DisplayMetrics from another provider into an r81 by calling g on the
 * held xa1 module. get() resolves the metrics on every call, so no result is cached here.
 */
package unnamed;

import android.util.DisplayMetrics;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DisplayMetricsProvider implements Provider
{
    public final xa1 moduleProvider;
    public final Provider<DisplayMetrics> metricsProvider;
    
    public DisplayMetricsProvider(final xa1 moduleProvider, final Provider<DisplayMetrics> metricsProvider) {
        this.moduleProvider = moduleProvider;
        this.metricsProvider = metricsProvider;
    }
    
    @Override
    public r81 get() {
        return provideMetrics(this.moduleProvider, this.metricsProvider.get());
    }
    
    public static DisplayMetricsProvider create(final xa1 module, final Provider<DisplayMetrics> provider) {
        return new DisplayMetricsProvider(module, provider);
    }
    
    public static r81 provideMetrics(final xa1 module, final DisplayMetrics displayMetrics) {
        // A null result from module.g throws NullPointerException with this message rather than
        // being returned.
        return Preconditions.checkNotNull(module.g(displayMetrics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
