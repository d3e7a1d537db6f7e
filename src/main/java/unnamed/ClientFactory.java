/*
 * Builds an AsyncClient from a ClientDelegate taken from delegateProvider and the shared executor
 * held in DefaultSchedulers.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ClientFactory implements ma8 {

    public final Provider2<ClientDelegate> delegateProvider;

    public final Provider2<Executor> executorProvider;

    /**
     * Each call fetches a fresh delegate and makes a new AsyncClient; dagger's checkNotNull throws
     * NullPointerException if DefaultSchedulers.executor is null.
     */
    @Override
    public final Object zzb() {
        ClientDelegate delegate = this.delegateProvider.get();
        Executor2 executor = DefaultSchedulers.executor;
        Preconditions.checkNotNull(executor);
        return new AsyncClient(delegate, executor);
    }

    public ClientFactory(final Provider2<ClientDelegate> delegateProvider, final Provider2<Executor> executorProvider) {
        this.delegateProvider = delegateProvider;
        this.executorProvider = executorProvider;
    }
}
