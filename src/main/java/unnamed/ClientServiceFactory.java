/*
 * Dagger factory that builds an HttpLoggingInterceptor by passing ApiModule.createService an
 * OkHttpClient and an Interceptor taken from its two providers. The static provideService is the
 * common path for get() and for callers that already hold the dependencies, and it rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ClientServiceFactory implements Factory<HttpLoggingInterceptor> {
    public final ApiModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Interceptor> settingsProvider;

    public ClientServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> settingsProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Both providers are asked on every call, so any sharing of instances comes from how they
        // are scoped, not from this factory.
        return provideService(this.module, this.okHttpClientProvider.get(), this.settingsProvider.get());
    }

    public static ClientServiceFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> settingsProvider) {
        return new ClientServiceFactory(module, okHttpClientProvider, settingsProvider);
    }

    public static HttpLoggingInterceptor provideService(ApiModule module, OkHttpClient okHttpClient, Interceptor settings) {
        // checkNotNull throws NullPointerException if createService returns null.
        return Preconditions.checkNotNull(module.createService(okHttpClient, settings));
    }
}
