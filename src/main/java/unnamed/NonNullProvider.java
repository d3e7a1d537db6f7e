/*
 * Provider for Dependency where get and provideNonNull both call
 * DependencyModule.provideDependency and pass the result through Dagger's
 * Preconditions.checkNotNull, so a null result throws instead of being returned. One shared
 * instance lives in a nested holder class.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NonNullProvider implements Provider<Dependency> {

    public static final class InstanceHolder {
        public static final NonNullProvider INSTANCE = new NonNullProvider();

        public static NonNullProvider instance() {
            return INSTANCE;
        }
    }

    public static Dependency provideNonNull() {
        Dependency value = DependencyModule.provideDependency();
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NonNullProvider getInstance() {
        return InstanceHolder.instance();
    }

    @Override
    public Dependency get() {
        return provideNonNull();
    }
}
