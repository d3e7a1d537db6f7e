// Stand-in for a Guava internal (package-private in the served Guava): the map-backed multimap that owns the value collections.
package unnamed;

import java.util.List;

public class NestedOwner {
    public static void incrementTotalSize(NestedOwner owner) {
    }

    public static void decrementTotalSize(NestedOwner owner) {
    }

    public static void addToTotalSize(NestedOwner owner, int delta) {
    }

    public List wrapList(Object key, List list, NestedBase ancestor) {
        return null;
    }
}
