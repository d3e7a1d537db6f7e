/*
 * Static entry points for key builders: create returns a HashKeyedBuilder made with 8, and
 * orderedBy returns a TreeKeyedBuilder using the given comparator.
 */
package unnamed;

import java.util.Comparator;

public class SortedMultimapBuilder<K0, V0> {
    public SortedMultimapBuilder(HashKeyedBuilder builder) {}

    public static KeyedMultimapBuilder<Object> create(int i) {
        return new HashKeyedBuilder(8);
    }

    public static <K0> KeyedMultimapBuilder<K0> orderedBy(Comparator<K0> comparator) {
        return new TreeKeyedBuilder(comparator);
    }
}
