/*
 * Supplies one shared FeatureFlags object, a FeatureFlagsModule built when the holder is
 * constructed. Because an instance supplier is memoized, every get on a holder returns that same
 * object. The static isEnabled asks the shared instance.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlagsHolder implements Supplier<FeatureFlags> {

    public static final FeatureFlagsHolder instance = new FeatureFlagsHolder();

    public final Supplier<FeatureFlags> flags;

    public FeatureFlagsHolder() {
        Supplier<FeatureFlags> provider = Suppliers.ofInstance(new FeatureFlagsModule());
        flags = Suppliers.memoize(provider);
    }

    public static boolean isEnabled() {
        return FeatureFlagsHolder.instance.get().isEnabled();
    }

    @Override
    public final FeatureFlags get() {
        return this.flags.get();
    }

}
