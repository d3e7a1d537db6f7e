/*
 * Process-wide holder of one FeatureFlag: the static instance builds a DefaultFeatureFlag and
 * wraps it with ofInstance and then memoize, so each get and isEnabled call reaches that same
 * object.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ServiceHolder implements Supplier<FeatureFlag> {

    public static final ServiceHolder instance = new ServiceHolder();
    public final Supplier<FeatureFlag> provider;

    public ServiceHolder() {
        Supplier<FeatureFlag> uninitializedProvider = Suppliers.ofInstance(new DefaultFeatureFlag());
        this.provider = Suppliers.memoize(uninitializedProvider);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final FeatureFlag get() {
        return this.provider.get();
    }
}
