/*
 * Builds a new ListenerWithExecutor on each get call. Each one pairs AdExecutors.DEFAULT with
 * either the alternate or the default event listener. ALTERNATE_LISTENER_ENABLED, read from
 * ConfigStore, decides which; both listener providers are queried every time, but only one result
 * is kept.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PlayerProviderFactory implements ComponentFactory {
    public final ComponentProvider<DefaultEventListener> defaultListenerProvider;
    public final ComponentProvider<Executor> executorProvider;
    public final ComponentProvider<AlternateEventListener> alternateListenerProvider;

    public PlayerProviderFactory(ComponentProvider<DefaultEventListener> defaultListenerProvider,
            ComponentProvider<Executor> executorProvider,
            ComponentProvider<AlternateEventListener> alternateListenerProvider) {
        this.defaultListenerProvider = defaultListenerProvider;
        this.executorProvider = executorProvider;
        this.alternateListenerProvider = alternateListenerProvider;
    }

    @Override
    public final Object get() {
        DefaultEventListener defaultListener = this.defaultListenerProvider.get();
        AdExecutor executor = AdExecutors.DEFAULT;
        ProviderChecks.checkNotNull(executor);
        AlternateEventListener alternateListener = alternateListenerProvider.get();
        // The flag is read on every call, so a changed config value takes effect at the next get.
        ConfigFlag<Boolean> flag = ConfigFlags.ALTERNATE_LISTENER_ENABLED;
        // The config flag picks which listener is paired with the executor.
        return ConfigStore.getInstance().get(flag).booleanValue()
                ? new ListenerWithExecutor<>(alternateListener, executor)
                : new ListenerWithExecutor<>(defaultListener, executor);
    }
}
