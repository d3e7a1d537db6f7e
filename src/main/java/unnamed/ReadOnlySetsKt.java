/*
 * Kotlin-style helpers that return compact read-only sets. An empty input maps to the shared
 * EmptySet, a single element to a singleton set, and a larger set passes through unchanged.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public class ReadOnlySetsKt extends JvmSets {
    public static final <T> Set<T> emptySet() {
        return EmptySet.INSTANCE;
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> $this$optimizeReadOnlySet) {
        Intrinsics.checkNotNull($this$optimizeReadOnlySet, "$this$optimizeReadOnlySet");
        int size = $this$optimizeReadOnlySet.size();
        if (size == 0) {
            return emptySet();
        }
        // A set of two or more elements is returned as the same object, not copied.
        if (size != 1) {
            return (Set<T>) $this$optimizeReadOnlySet;
        }
        return JvmSets.singletonSetOf($this$optimizeReadOnlySet.iterator().next());
    }

    public static final <T> Set<T> setOf(T... elements) {
        Intrinsics.checkNotNull(elements, "elements");
        // With no arguments the result is EmptySet; otherwise ArraysKt.toSet builds the set and
        // drops duplicates.
        return elements.length > 0 ? ArraysKt.toSet(elements) : emptySet();
    }
}
