/*
 * Array-backed list that stores an explicit size separately from the array length and grows by
 * half plus one when full. Every mutator first calls ensureIsMutable from FreezableList and bumps
 * modCount, so a list frozen with makeImmutable blocks changes through that check. EMPTY is a
 * shared, frozen, zero-length instance returned by empty().
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableArrayList<E> extends FreezableList<E> implements RandomAccess {
    public static final ImmutableArrayList<Object> EMPTY;

    public E[] elements;
    public int size;

    static {
        // EMPTY is frozen before it is published, so every mutator's ensureIsMutable check runs
        // against a frozen list.
        ImmutableArrayList<Object> immutableArrayList = new ImmutableArrayList<>(new Object[0], 0);
        EMPTY = immutableArrayList;
        immutableArrayList.makeImmutable();
    }

    public ImmutableArrayList(E[] eArr, int i) {
        this.elements = eArr;
        this.size = i;
    }

    @Override
    public final GrowableList copyWithCapacity(int i) {
        // The new capacity must be at least the current size, or IllegalArgumentException is
        // thrown. Arrays.copyOf pads the extra slots with null, and the size is kept.
        if (i >= this.size) {
            return new ImmutableArrayList<>(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            // The message reads like "Index:7, Size:5"; the builder's initial capacity of 35 only
            // presizes it.
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("Index:");
        stringBuilder.append(i);
        stringBuilder.append(", Size:");
        stringBuilder.append(i2);
        return stringBuilder.toString();
    }

    @Override
    public final void add(int i, E e) {
        ensureIsMutable();
        // Here index == size is allowed and appends, unlike checkIndex, which requires index <
        // size.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int i2 = this.size;
        E[] obj = this.elements;
        if (i2 < obj.length) {
            System.arraycopy(obj, i, obj, i + 1, i2 - i);
        } else {
            // When full, the array grows to size*3/2+1 and the two halves are copied around slot
            // i. For example, inserting at 1 into a full 4-element list gives length 7: element 0
            // stays put and elements 1 to 3 move to 2 to 4.
            Object[] obj2 = new Object[i2 * 3 / 2 + 1];
            System.arraycopy(obj, 0, obj2, 0, i);
            System.arraycopy(this.elements, i, obj2, i + 1, this.size - i);
            this.elements = (E[]) obj2;
        }
        this.elements[i] = e;
        this.size++;
        modCount++;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final E remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        E[] obj = this.elements;
        E obj2 = obj[i];
        int i2 = this.size;
        // Only elements after i are shifted left. For example, removing index 2 of 5 copies two
        // elements, from slots 3 and 4 into 2 and 3. The last element needs no copy.
        if (i < i2 - 1) {
            System.arraycopy(obj, i + 1, obj, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return obj2;
    }

    @Override
    public final E set(int i, E e) {
        ensureIsMutable();
        checkIndex(i);
        E[] obj = this.elements;
        E obj2 = obj[i];
        obj[i] = e;
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(E e) {
        ensureIsMutable();
        int i = this.size;
        E[] obj = this.elements;
        // Growth follows length*3/2+1, so capacities run 0 to 1, 1 to 2, 2 to 4 and 4 to 7.
        if (i == obj.length) {
            this.elements = Arrays.copyOf(obj, i * 3 / 2 + 1);
        }
        E[] objArr = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = e;
        modCount++;
        return true;
    }

    public static <E> ImmutableArrayList<E> empty() {
        // The unchecked cast returns the one shared EMPTY instance whatever E is.
        return (ImmutableArrayList<E>) EMPTY;
    }
}
