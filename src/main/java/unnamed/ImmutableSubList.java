/*
 * Presents a window of length elements starting at offset in another ImmutableList2, without
 * copying. Reads and further sublists translate indexes by offset, and the backing-array accessors
 * report the parent's array with shifted bounds.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * A view of a part of another {@link ImmutableList2}.
 */
public final class ImmutableSubList extends ImmutableList2 {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList2 originalList;

    public ImmutableSubList(ImmutableList2 originalList, int offset, int length) {
        this.originalList = originalList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, length, "index");
        return originalList.get(index + offset);
    }

    @Override
    public final ImmutableList2 subList(int fromIndex, int toIndex) {
        // Nested sublists are asked of the parent with both bounds shifted rather than stacked as
        // views. For example, subList(2, 5) on a view at offset 10 requests 12 to 15 from the
        // parent.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        return originalList.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int internalArrayStart() {
        return originalList.internalArrayStart() + offset;
    }

    @Override
    public final int internalArrayEnd() {
        return originalList.internalArrayStart() + offset + length;
    }

    @Override
    public final Object[] internalArray() {
        return originalList.internalArray();
    }
}
