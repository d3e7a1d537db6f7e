// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class BaseMultimap<K, V> {
    public abstract boolean put(K key, V value);

    public abstract void clear();

    public abstract Set<K> createKeySet();

    public abstract Collection<V> values();

    public abstract Map<K, Collection<V>> asMap();

    public abstract int size();

    public abstract Collection<V> createValues();

    public abstract Map<K, Collection<V>> createAsMap();

    public boolean containsValue(Object value) {
        return false;
    }
}
