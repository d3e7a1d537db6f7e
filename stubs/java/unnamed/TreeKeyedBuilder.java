// Stand-in for a Guava internal (package-private in the served Guava): a multimap builder with sorted keys.
package unnamed;

import java.util.Comparator;

public final class TreeKeyedBuilder<K0> extends KeyedMultimapBuilder<K0> {
    public TreeKeyedBuilder(Comparator<K0> comparator) {
    }
}
