package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ClientServiceFactory implements Factory<ClientService> {
    public final ClientServiceModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<ClientSettings> settingsProvider;

    public ClientServiceFactory(ClientServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ClientSettings> settingsProvider) {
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

    public static ClientServiceFactory create(ClientServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ClientSettings> settingsProvider) {
        return new ClientServiceFactory(module, okHttpClientProvider, settingsProvider);
    }

    /**
     * Static, so a service can be built without a factory instance. The module's result goes
     * through checkNotNull before return.
     */
    public static ClientService provideService(ClientServiceModule module, OkHttpClient okHttpClient, ClientSettings settings) {
        return Preconditions.checkNotNull(module.createService(okHttpClient, settings));
    }
}
