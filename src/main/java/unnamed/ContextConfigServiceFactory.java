/*
 * Dagger factory that builds a new ContextConfigService on each get(). It casts its two providers
 * to ContextProvider and ConfigProviderHolder to read the values, so both providers must be of
 * those types.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgy;
import dagger.internal.Factory;

public final class ContextConfigServiceFactory implements Factory {
    public final Provider2<Context> contextProvider;
    public final Provider2<zzcgy> configProvider;

    public ContextConfigServiceFactory(Provider2<Context> provider2, Provider2<zzcgy> provider22) {
        this.contextProvider = provider2;
        this.configProvider = provider22;
    }

    @Override
    public final Object get() {
        return new ContextConfigService(((ContextProvider) this.contextProvider).provideContext(), ((ConfigProviderHolder) this.configProvider).provideConfig());
    }
}
