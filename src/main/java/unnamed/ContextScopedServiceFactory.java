/*
 * Dagger factory that builds a new ContextScopedService on each get(). It reads the context
 * through ContextProvider, so its provider must be of that type.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextScopedServiceFactory implements Factory<ContextScopedService> {
    public final Provider2<Context> contextProvider;

    public ContextScopedServiceFactory(Provider2<Context> provider2) {
        this.contextProvider = provider2;
    }

    @Override
    public final ContextScopedService get() {
        return new ContextScopedService(((ContextProvider) this.contextProvider).provideContext());
    }
}
