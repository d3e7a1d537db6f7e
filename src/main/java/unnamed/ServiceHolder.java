package unnamed;

/**
 * A shared holder whose DefaultFeatureFlag is created once, when the instance is built, and handed
 * out through a memoized supplier.
 */
public final class ServiceHolder implements ValueSupplier<FeatureFlag> {

    public static final ServiceHolder instance = new ServiceHolder();
    public final ValueSupplier<FeatureFlag> provider;

    public ServiceHolder() {
        ValueSupplier<FeatureFlag> uninitializedProvider = SupplierUtils.ofInstance(new DefaultFeatureFlag());
        this.provider = SupplierUtils.memoize(uninitializedProvider);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final FeatureFlag get() {
        return this.provider.get();
    }
}
