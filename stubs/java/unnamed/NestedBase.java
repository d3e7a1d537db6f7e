// Stand-in for a Guava internal (package-private in the served Guava): a collection of one key's values in a map-backed multimap.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class NestedBase extends AbstractCollection {
    public Object key;
    public Collection delegate;
    public NestedBase ancestor;

    public NestedBase(NestedOwner owner, Object key, Collection delegate, NestedBase ancestor) {
    }

    public void refreshIfEmpty() {
    }

    public void removeIfEmpty() {
    }

    public void addToMap() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
