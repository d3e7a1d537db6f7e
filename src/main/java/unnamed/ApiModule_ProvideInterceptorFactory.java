/*
 * Supplies the module's pass-through interceptor, which forwards each request unchanged. get calls
 * ApiModule.provideInterceptor anew every time, and a null result throws NullPointerException.
 */
package unnamed;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideInterceptorFactory implements Factory<Interceptor> {
    public final ApiModule module;

    public ApiModule_ProvideInterceptorFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return Preconditions.checkNotNull(module.provideInterceptor());
    }

    public static ApiModule_ProvideInterceptorFactory create(ApiModule module) {
        return new ApiModule_ProvideInterceptorFactory(module);
    }
}
