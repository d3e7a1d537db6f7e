package unnamed;

/**
 * Each get asks the module again; the result passes through checkNotNullProvided before it is
 * returned.
 */
public final class ProvidedServiceFactory implements InstanceProvider<ProvidedService> {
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
        return ProvisionChecks.checkNotNullProvided(module.provideService());
    }
}
