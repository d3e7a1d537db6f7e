package unnamed;

import android.app.Application;

/**
 * Provider that builds an ApplicationModule from the Application supplied by another provider.
 */
public final class ApplicationFactory implements InstanceProvider {
    public final InstanceProvider<Application> applicationProvider;

    public ApplicationFactory(InstanceProvider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationFactory create(InstanceProvider<Application> applicationProvider) {
        return new ApplicationFactory(applicationProvider);
    }

    public static ApplicationModule newInstance(Application application) {
        return new ApplicationModule(application);
    }

    @Override
    public ApplicationModule get() {
        return newInstance(applicationProvider.get());
    }
}
