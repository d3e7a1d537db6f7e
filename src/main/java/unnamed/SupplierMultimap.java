/*
 * Each key's value collection is a List obtained from the supplied factory, and key-set and map
 * views use the parent's maybe-navigable variants.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 由 {@code Map} 支持的 Multimap，值集合由所给的工厂创建。
 */
public final class SupplierMultimap<K, V> extends MapBackedMultimap<K, V> {

  /**
   * The factory is transient, so default Java serialization skips it.
   */
  public final transient ObjectSupplier<? extends List<V>> listFactory;

  public SupplierMultimap(Map<K, Collection<V>> map, ObjectSupplier<? extends List<V>> factory) {
    super(map);
    this.listFactory = factory;
  }

  @Override
  public final Set<K> createKeySet() {
    return createMaybeNavigableKeySet();
  }

  @Override
  public final Map<K, Collection<V>> createAsMap() {
    return createMaybeNavigableAsMap();
  }

  @Override
  public final Collection createCollection() {
    // Every call asks the factory for a fresh list, so each key gets its own collection.
    return (Collection) this.listFactory.get();
  }
}
