/*
 * Supplies OkHttpClient instances by calling ApiModule.okHttpClient with values drawn from three
 * providers on every get. Nothing is cached, so each call yields a new client.
 */
package unnamed;

import android.content.Context;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
    public final ApiModule module;
    public final Provider<Context> contextProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<ApiClientFactory> apiClientProvider;

    public ApiModule_OkHttpClientFactory(ApiModule module, Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<ApiClientFactory> apiClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public OkHttpClient get() {
        // All three providers are resolved on each call, though the module method ignores their
        // values; checkNotNull throws NullPointerException on a null return.
        return Preconditions.checkNotNull(module.okHttpClient(contextProvider.get(), apiServiceProvider.get(), apiClientProvider.get()));
    }

    public static ApiModule_OkHttpClientFactory create(ApiModule module, Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<ApiClientFactory> apiClientProvider) {
        return new ApiModule_OkHttpClientFactory(module, contextProvider, apiServiceProvider, apiClientProvider);
    }
}
