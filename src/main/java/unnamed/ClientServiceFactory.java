package unnamed;

import okhttp3.OkHttpClient;

public final class ClientServiceFactory implements InstanceFactory<ClientService> {
    public final ClientServiceModule module;
    public final InstanceProvider<OkHttpClient> okHttpClientProvider;
    public final InstanceProvider<ClientSettings> settingsProvider;

    public ClientServiceFactory(ClientServiceModule module, InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<ClientSettings> settingsProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ClientService get() {
        // Both providers are queried on every call and nothing is cached, so each get() builds a
        // new service.
        return provideService(this.module, this.okHttpClientProvider.get(), this.settingsProvider.get());
    }

    public static ClientServiceFactory create(ClientServiceModule module, InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<ClientSettings> settingsProvider) {
        return new ClientServiceFactory(module, okHttpClientProvider, settingsProvider);
    }

    /**
     * Static, so a service can be built without a factory instance. The module's result goes
     * through checkNotNull before return.
     */
    public static ClientService provideService(ClientServiceModule module, OkHttpClient okHttpClient, ClientSettings settings) {
        return ProvisionChecks.checkNotNull(module.createService(okHttpClient, settings));
    }
}
