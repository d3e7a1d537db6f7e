package unnamed;

import java.util.Set;

public class ReadOnlySetsKt extends JvmSets {
    public static final <T> Set<T> emptySet() {
        return EmptyReadOnlySet.INSTANCE;
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> $this$optimizeReadOnlySet) {
        ParameterChecks.checkNotNull($this$optimizeReadOnlySet, "$this$optimizeReadOnlySet");
        // Size 0 maps to the shared empty set and size 1 to a new singleton. Larger sets are
        // returned as they are.
        int size = $this$optimizeReadOnlySet.size();
        if (size == 0) {
            return emptySet();
        }
        if (size != 1) {
            return (Set<T>) $this$optimizeReadOnlySet;
        }
        return JvmSets.singletonSetOf($this$optimizeReadOnlySet.iterator().next());
    }

    public static final <T> Set<T> setOf(T... elements) {
        ParameterChecks.checkNotNull(elements, "elements");
        // A zero-length array gives the shared empty set instead of a new one.
        return elements.length > 0 ? ArrayConversions.toSet(elements) : emptySet();
    }
}
