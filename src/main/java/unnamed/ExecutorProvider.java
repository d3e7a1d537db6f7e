/*
 * Dagger factory whose get builds a new Dispatcher on every call, from the static
 * DefaultSchedulers.executor and the AdRequestClient that clientProvider supplies.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ExecutorProvider implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<AdRequestClient> clientProvider;

    public ExecutorProvider(Provider<Executor> executorInterface, Provider<AdRequestClient> clientInterface) {
        executorProvider = executorInterface;
        clientProvider = clientInterface;
    }

    @Override
    public final Object get() {
        ListeningExecutor executor2Interface = DefaultSchedulers.executor;
        // checkNotNull throws NullPointerException if the static executor is still null, before
        // any client is fetched.
        Preconditions.checkNotNull(executor2Interface);
        AdRequestClient client = clientProvider.get();
        return new Dispatcher(executor2Interface, client);
    }
}
