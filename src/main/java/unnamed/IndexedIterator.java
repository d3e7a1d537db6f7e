/*
 * List iterator whose cursor sits between elements, from 0 to size. Subclasses supply only
 * elementAt, and next and previous call it for reads.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.NoSuchElementException;

/**
 * 基于 {@link #elementAt(int)} 实现的列表迭代器。
 *
 * @param <E> 要迭代的元素类型
 */
public abstract class IndexedIterator<E> extends ImmutableListIterator<E> {
    public final int size;
    public int index;

    public IndexedIterator(int size, int index) {
        // The start index may equal size, so an iterator can begin at the end. For example, with
        // size 3 and index 3, hasNext is false and previous returns elementAt(2).
        Preconditions.checkPositionIndex(index, size, "index");
        this.size = size;
        this.index = index;
    }

    public abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            // The index is advanced before elementAt runs, so an exception from elementAt still
            // leaves the cursor moved.
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            // The cursor moves back first, and then the element at the new position is returned;
            // nextIndex and previousIndex report the same slot a later call would read.
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
