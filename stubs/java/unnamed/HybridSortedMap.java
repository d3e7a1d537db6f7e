// Stand-in for a protobuf-lite internal (package-private in the served protobuf-javalite): a sorted map kept partly in an array, with the accessors its entry iterator uses.
package unnamed;

import java.util.List;
import java.util.Map;

public class HybridSortedMap {
    public static Map getOverflowEntries(HybridSortedMap map) {
        return null;
    }

    public static List getEntryList(HybridSortedMap map) {
        return null;
    }

    public static void checkMutable(HybridSortedMap map) {
    }

    public static Object removeArrayEntryAt(HybridSortedMap map, int index) {
        return null;
    }
}
