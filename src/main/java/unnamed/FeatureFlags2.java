/*
 * Process-wide FeatureFlagsState supplier: the static INSTANCE supplies one FeatureFlagsImpl, and
 * the static helpers query or initialize it through get().
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlags2 implements Supplier<FeatureFlagsState> {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public final Supplier<FeatureFlagsState> delegate;

    /**
     * Wrapping in Suppliers.memoize makes every static helper share one FeatureFlagsState.
     */
    public FeatureFlags2() {
        // The impl is created eagerly when the constructor runs, not on the first get().
        Supplier supplier = Suppliers.ofInstance(new FeatureFlagsImpl());
        delegate = Suppliers.memoize(supplier);
    }

    public static boolean isAvailable() {
        return INSTANCE.get().isAvailable();
    }

    /**
     * Returns true whenever initialize() returns without throwing.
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
