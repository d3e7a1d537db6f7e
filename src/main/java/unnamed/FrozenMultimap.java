/*
 * Read-only multimap holding a FrozenMap from keys to zm value collections, plus a stored count.
 * asMap returns that map itself, and values views are built as a cn over this object. The
 * deprecated mutators put and clear throw.
 */
package unnamed;

import com.google.android.gms.internal.ads.cn;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class FrozenMultimap<K, V> extends BaseMultimap<K, V> implements Serializable {
  /**
   * transient, so default Java serialization writes neither the map nor the count.
   */
  public final transient FrozenMap<K, ? extends com.google.android.gms.internal.ads.zm<V>> map;
  public final transient int size;

  public FrozenMultimap(FrozenMap<K, ? extends com.google.android.gms.internal.ads.zm<V>> map, int size) {
    this.map = map;
    this.size = size;
  }

  @Deprecated
  @Override
  public final boolean put(K key, V value) {
    // throw null raises a NullPointerException, so every put fails.
    throw null;
  }

  @Deprecated
  @Override
  public final void clear() {
    throw null;
  }

  @Override
  public final Set<K> createKeySet() {
    throw new AssertionError("unreachable");
  }

  @Override
  public final Collection values() {
    throw null;
  }

  @Override
  public final Map asMap() {
    return map;
  }

  @Override
  public final int size() {
    throw null;
  }

  @Override
  public final Collection createValues() {
    return new cn<>(this);
  }

  @Override
  public final Map<K, Collection<V>> createAsMap() {
    throw new AssertionError("should never be called");
  }

  @Override
  public final boolean containsValue(Object o) {
    // A null value never matches, and the superclass is not consulted for it.
    return o != null && super.containsValue(o);
  }
}
