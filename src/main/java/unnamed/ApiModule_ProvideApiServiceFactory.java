/*
 * Supplies ApiService by calling ApiModule.provideApiService on each get, which builds a new
 * client every time; a null result throws NullPointerException.
 */
package unnamed;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
    public final ApiModule module;

    public ApiModule_ProvideApiServiceFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return Preconditions.checkNotNull(module.provideApiService());
    }

    public static ApiModule_ProvideApiServiceFactory create(ApiModule module) {
        return new ApiModule_ProvideApiServiceFactory(module);
    }
}
