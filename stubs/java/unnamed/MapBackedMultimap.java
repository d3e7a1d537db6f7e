// Stand-in for a Guava internal (package-private in the served Guava): a multimap kept in a map of collections.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapBackedMultimap<K, V> {
    public MapBackedMultimap(Map<K, Collection<V>> map) {
    }

    public abstract Collection<V> createCollection();

    public Set<K> createKeySet() {
        return null;
    }

    public Map<K, Collection<V>> createAsMap() {
        return null;
    }

    public Set<K> createMaybeNavigableKeySet() {
        return null;
    }

    public Map<K, Collection<V>> createMaybeNavigableAsMap() {
        return null;
    }
}
