/*
 * Provider that builds a fresh ApplicationModule on each get(), using the Application from the
 * wrapped provider. create and newInstance are static shortcuts for the constructor and for
 * building the module.
 */
package unnamed;

import android.app.Application;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public ApplicationFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationFactory create(Provider<Application> applicationProvider) {
        return new ApplicationFactory(applicationProvider);
    }

    public static ApplicationModule newInstance(Application application) {
        return new ApplicationModule(application);
    }

    @Override
    public ApplicationModule get() {
        // applicationProvider.get() runs on every call, and nothing is cached, so each get()
        // returns a new module.
        return newInstance(applicationProvider.get());
    }
}
