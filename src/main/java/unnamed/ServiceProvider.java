/*
 * Creates a new AccountManager on every get(), from an AuthProvider taken from configProvider plus
 * a ConfigStore and RequestOptions.
 */
package unnamed;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
    @Override
    public final Object get() {
        AuthProvider authProvider = configProvider.get();
        // The storage and network providers are not asked for values. They are cast to
        // ConfigStoreModule and RequestOptionsModule, so each must be one of those types or get()
        // throws ClassCastException.
        ConfigStore configStore = ((ConfigStoreModule) storageProvider).getConfigStore();
        RequestOptions requestOptions = ((RequestOptionsModule) networkProvider).getRequestOptions();
        return new AccountManager(authProvider, configStore, requestOptions);
    }

    public final Provider2<AuthProvider> configProvider;
    public final Provider2<ConfigStore> storageProvider;
    public final Provider2<RequestOptions> networkProvider;

    public ServiceProvider(Provider2<AuthProvider> configProvider,
                           Provider2<ConfigStore> storageProvider,
                           Provider2<RequestOptions> networkProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }
}
