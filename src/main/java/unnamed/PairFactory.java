/*
 * Dagger factory whose get() takes a SourceListener from its provider on each call. It wraps that
 * listener, together with DefaultSchedulers.LISTENER_EXECUTOR, in a new ConfigurationSource.
 */
package unnamed;

import dagger.internal.Factory;

public final class PairFactory implements Factory {
    public final Provider2<SourceListener> sourceProvider;

    @Override
    public final Object get() {
        SourceListener source = this.sourceProvider.get();
        return new ConfigurationSource<>(source, DefaultSchedulers.LISTENER_EXECUTOR);
    }

    public PairFactory(ListenerModule module, Provider2<SourceListener> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
}
