/*
 * Dagger factory that builds a set of ConfigurationSource listeners through
 * ListenerModule.provideListeners, combining the provided ListenerDependency with
 * DefaultSchedulers.defaultExecutor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidedSetFactory implements Factory {
    public final Provider2<ListenerDependency> dependencyProvider;
    public final Provider2<Executor> executorProvider;

    public ProvidedSetFactory(ListenerModule module, Provider2<ListenerDependency> dependencyProvider, Provider2<Executor> executorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ListenerDependency dependency = this.dependencyProvider.get();
        // The executor is read from a static field, which must be non-null by the time get runs or
        // checkNotNull throws.
        Executor2 executor = DefaultSchedulers.defaultExecutor;
        Preconditions.checkNotNull(executor);
        Set<ConfigurationSource<SourceListener>> listeners = ListenerModule.provideListeners(dependency, executor);
        // A null set from the module fails here under Dagger's null check.
        Preconditions.checkNotNull(listeners);
        return listeners;
    }
}
