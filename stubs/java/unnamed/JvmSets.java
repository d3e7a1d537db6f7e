// Stand-in for the Kotlin stdlib's SetsKt__SetsJVMKt (package-private there): the JVM part of the set builders.
package unnamed;

import java.util.Set;

public class JvmSets {
    public static <T> Set<T> singletonSetOf(T element) {
        return null;
    }
}
