/*
 * Dagger-style factory that builds a ConditionalFallbackDataStore around one of two stores. The
 * choice is made on every get() call from a boolean config flag.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ConditionalProviderFactory implements Factory {
  public final Provider2<JsonDataStore> unflaggedExperimentalStoreProvider;

  public final Provider2<Executor> schedulerProvider;

  public final Provider2<FirestoreDataStore> flaggedExperimentalStoreProvider;

  public ConditionalProviderFactory(
      Provider2<JsonDataStore> unflaggedExperimentalStoreProvider,
      Provider2<Executor> schedulerProvider,
      Provider2<FirestoreDataStore> flaggedExperimentalStoreProvider) {
    this.unflaggedExperimentalStoreProvider = unflaggedExperimentalStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.flaggedExperimentalStoreProvider = flaggedExperimentalStoreProvider;
  }

  @Override
  public final Object get() {
    // Both stores are fetched from their providers on every call, even though only one of them is
    // wrapped.
    JsonDataStore c = unflaggedExperimentalStoreProvider.get();
    // The executor is read from the static DefaultSchedulers.executor rather than from
    // schedulerProvider; checkNotNull throws if that static field is still null.
    AdExecutor executor = DefaultSchedulers.executor;
    Preconditions.checkNotNull(executor);
    FirestoreDataStore flaggedStore = flaggedExperimentalStoreProvider.get();
    ConfigKey<Boolean> field = ConfigKeys.flaggedStoreEnabled;
    // When flaggedStoreEnabled reads true the Firestore-backed store is wrapped; otherwise the
    // JSON store is wrapped. Both cases use the same executor.
    return ConfigManager.getInstance().get(field) ? new ConditionalFallbackDataStore<>(flaggedStore, executor) : new ConditionalFallbackDataStore<>(c, executor);
  }
}
