/*
 * Implements a Dagger Factory that builds a new ProviderResult on every get(), from the AdHost
 * returned by its provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class ServiceFactory2 implements Factory<ProviderResult> {
    public final Provider2<AdHost> contextProvider;

    public ServiceFactory2(Provider2<AdHost> provider2) {
        this.contextProvider = provider2;
    }

    @Override
    public final ProviderResult get() {
        AdHost context = this.contextProvider.get();
        return new ProviderResult(context);
    }
}
