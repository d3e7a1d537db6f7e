package unnamed;

public final class FeatureFlags2 implements Supplier<FeatureFlagsState> {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public final Supplier<FeatureFlagsState> delegate;

    /**
     * Wrapping in Memoize makes every static helper share one FeatureFlagsState.
     */
    public FeatureFlags2() {
        Supplier supplier = Memoize.ofInstance(new FeatureFlagsImpl());
        delegate = Memoize.memoize(supplier);
    }

    public static boolean isAvailable() {
        return INSTANCE.get().isAvailable();
    }

    /**
     * Always returns true; failures show up only as exceptions from initialize().
     */
    public static boolean initialize() {
        INSTANCE.get().initialize();
        return true;
    }

    @Override
    public final FeatureFlagsState get() {
        return this.delegate.get();
    }
}
