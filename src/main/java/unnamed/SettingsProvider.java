package unnamed;

/**
 * get() builds a new instance on each call.
 */
public final class SettingsProvider implements ProviderFactory {
    public final ValueProvider<SessionProvider> inputProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.xh> adsProvider;

    public SettingsProvider(ValueProvider<SessionProvider> settingsProviderInterface, ValueProvider<com.google.android.gms.internal.ads.xh> providerInterface) {
        inputProvider = settingsProviderInterface;
        adsProvider = providerInterface;
    }

    @Override
    public final Object get() {
        SessionProvider sessionProviderInterface = inputProvider.get();
        // adsProvider must actually be an AdsComponentProvider, or the cast throws
        // ClassCastException.
        com.google.android.gms.internal.ads.xh ads = ((AdsComponentProvider) adsProvider).get();
        return new com.google.android.gms.internal.ads.yh(sessionProviderInterface, ads);
    }
}
