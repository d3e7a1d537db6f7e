/*
 * Dagger factory for the application context. It hands the application given by its provider to
 * AppModule and returns the result as a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public AppModule_ProvideApplicationContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // The application is fetched again on each get, and checkNotNull throws if the module
        // returns null rather than passing it on.
        return Preconditions.checkNotNull(module.provideApplicationContext(applicationProvider.get()));
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideApplicationContextFactory(module, applicationProvider);
    }
}
