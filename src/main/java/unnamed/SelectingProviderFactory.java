/*
 * Builds a ConfigurationSource backed by either the remote or the local store, chosen on every
 * get() by ConfigManager's PREFER_REMOTE_STORE flag. Both stores are requested from their
 * providers on each call, and the executor is always the shared DefaultSchedulers.EXECUTOR.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class SelectingProviderFactory implements Factory {

  public final Provider2<LocalStore> localStoreProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<RemoteStore> remoteStoreProvider;

  @Override
  public final Object get() {
    LocalStore localStore = this.localStoreProvider.get();
    ListeningExecutor executor = DefaultSchedulers.EXECUTOR;
    // Throws NullPointerException if the shared executor is null, before the remote store is
    // requested.
    Preconditions.checkNotNull(executor);
    RemoteStore remoteStore = remoteStoreProvider.get();
    ConfigFlag<Boolean> flag = ConfigKeys.PREFER_REMOTE_STORE;
    return ConfigManager.getInstance().getFlag(flag).booleanValue()
        ? new ConfigurationSource<>(remoteStore, executor)
        : new ConfigurationSource<>(localStore, executor);
  }

  public SelectingProviderFactory(
      Provider2<LocalStore> localStoreProvider,
      Provider2<Executor> executorProvider,
      Provider2<RemoteStore> remoteStoreProvider) {
    this.localStoreProvider = localStoreProvider;
    this.executorProvider = executorProvider;
    this.remoteStoreProvider = remoteStoreProvider;
  }
}
