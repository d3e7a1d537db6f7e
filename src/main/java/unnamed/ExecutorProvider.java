package unnamed;

import java.util.concurrent.Executor;

/**
 * get() builds a new Dispatcher on each call.
 */
public final class ExecutorProvider implements ProviderFactory {
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<AdRequestClient> clientProvider;

    public ExecutorProvider(ValueProvider<Executor> executorInterface, ValueProvider<AdRequestClient> clientInterface) {
        executorProvider = executorInterface;
        clientProvider = clientInterface;
    }

    @Override
    public final Object get() {
        // The executor comes from DefaultSchedulers.executor, not from executorProvider, and is
        // checked for null before use.
        ListeningExecutor executor2Interface = DefaultSchedulers.executor;
        ProvisionChecks.checkNotNull(executor2Interface);
        AdRequestClient client = clientProvider.get();
        return new Dispatcher(executor2Interface, client);
    }
}
