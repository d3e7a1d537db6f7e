/*
 * Dagger factory for the database. It asks its context provider for a context on each get and
 * passes it to AppModule.provideDatabase.
 */
package unnamed;

import android.content.Context;
import com.zensatra.upskill.repository.ZensatraDatabase;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory<ZensatraDatabase> {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ZensatraDatabase get() {
        // checkNotNull makes a null database from the module fail here instead of in the code that
        // uses it.
        return Preconditions.checkNotNull(module.provideDatabase(contextProvider.get()));
    }

    public static AppModule_ProvideDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideDatabaseFactory(module, contextProvider);
    }
}
