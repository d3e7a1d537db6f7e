/*
 * Dagger provider that asks ServiceModule for a ProvidedService on every get() call. Both get()
 * and the static provideService go through checkNotNullFromProvides, which throws if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedServiceFactory implements Provider<ProvidedService> {
    public final ServiceModule module;

    public ProvidedServiceFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public ProvidedService get() {
        return provideService(module);
    }

    public static ProvidedServiceFactory create(ServiceModule module) {
        return new ProvidedServiceFactory(module);
    }

    public static ProvidedService provideService(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideService());
    }
}
