/*
 * Dagger factory for StoreRetrieveDetails. It takes no providers and returns whatever the module's
 * getInstance call gives back.
 */
package unnamed;

import com.zensatra.upskill.StoreRetrieveDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesStoreRetrieveDetailsFactory implements Factory<StoreRetrieveDetails> {
    public final AppModule module;

    public AppModule_ProvidesStoreRetrieveDetailsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public StoreRetrieveDetails get() {
        // checkNotNull throws if that shared instance is null.
        return Preconditions.checkNotNull(module.providesStoreRetrieveDetails());
    }

    public static AppModule_ProvidesStoreRetrieveDetailsFactory create(AppModule module) {
        return new AppModule_ProvidesStoreRetrieveDetailsFactory(module);
    }
}
