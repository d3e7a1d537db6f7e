/*
 * Dagger factory producing a set of configuration sources. If the JSON provider supplies an
 * object, the set holds one ConfigurationSource built from the injected observer and the shared
 * background executor. If it supplies null, the set is empty.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class SetProviderFactory implements Factory {
    public final Provider2<ConfigObserver> observerProvider;

    public final Provider2<Executor> executorProvider;

    public final Provider2<JSONObject> jsonProvider;

    public SetProviderFactory(Provider2<ConfigObserver> observerProvider, Provider2<Executor> executorProvider, Provider2<JSONObject> jsonProvider) {
        this.observerProvider = observerProvider;
        this.executorProvider = executorProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        ConfigObserver observer = this.observerProvider.get();
        ListeningExecutor executor = AdExecutors.background;
        Preconditions.checkNotNull(executor);
        JSONObject json = this.jsonProvider.get();
        // The JSON object only chooses between the two results; its contents are not read. The
        // singleton and empty sets are both immutable.
        Set set = json == null ? Collections.emptySet() : Collections.singleton(new ConfigurationSource<>(observer, executor));
        Preconditions.checkNotNull(set);
        return set;
    }
}
