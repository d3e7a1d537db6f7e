/*
 * Supplies ApiClientFactory by calling ApiModule.provideApiClient on each get, so every call
 * builds a new factory pointed at AppUtils.getApiEndpoint(); a null return throws
 * NullPointerException.
 */
package unnamed;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiClientFactory implements Factory<ApiClientFactory> {
    public final ApiModule module;

    public ApiModule_ProvideApiClientFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ApiClientFactory get() {
        return Preconditions.checkNotNull(module.provideApiClient());
    }

    public static ApiModule_ProvideApiClientFactory create(ApiModule module) {
        return new ApiModule_ProvideApiClientFactory(module);
    }
}
