/*
 * Dagger factory that builds a new ContextBoundService on each get(), using the context its
 * provider supplies at that moment.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextBoundServiceFactory implements Factory<ContextBoundService> {
    public final Provider2<Context> contextProvider;

    public ContextBoundServiceFactory(Provider2<Context> provider2) {
        this.contextProvider = provider2;
    }

    @Override
    public final ContextBoundService get() {
        return new ContextBoundService(this.contextProvider.get());
    }
}
