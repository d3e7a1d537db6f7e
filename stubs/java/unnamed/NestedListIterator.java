// Stand-in for a Guava internal (package-private in the served Guava): the list iterator of one key's value list.
package unnamed;

import java.util.ListIterator;

public final class NestedListIterator implements ListIterator {
    public NestedListIterator(NestedList list) {
    }

    public NestedListIterator(NestedList list, int index) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        return null;
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return 0;
    }

    @Override
    public void remove() {
    }

    @Override
    public void set(Object o) {
    }

    @Override
    public void add(Object o) {
    }
}
