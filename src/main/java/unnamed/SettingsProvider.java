/*
 * Dagger factory whose get builds a new yh from the SessionProvider that inputProvider gives and
 * the xh that adsProvider gives.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsProvider implements Factory {
    public final Provider<SessionProvider> inputProvider;
    public final Provider<com.google.android.gms.internal.ads.xh> adsProvider;

    public SettingsProvider(Provider<SessionProvider> settingsProviderInterface, Provider<com.google.android.gms.internal.ads.xh> providerInterface) {
        inputProvider = settingsProviderInterface;
        adsProvider = providerInterface;
    }

    @Override
    public final Object get() {
        SessionProvider sessionProviderInterface = inputProvider.get();
        // The provider is cast to AdsComponentProvider, so any other Provider implementation
        // throws ClassCastException here.
        com.google.android.gms.internal.ads.xh ads = ((AdsComponentProvider) adsProvider).get();
        return new com.google.android.gms.internal.ads.yh(sessionProviderInterface, ads);
    }
}
