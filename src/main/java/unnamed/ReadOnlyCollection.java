/*
 * Abstract base for an unmodifiable collection. Every mutator is final and throws
 * UnsupportedOperationException, and iteration goes through readOnlyIterator. toArray sizes or
 * reuses the caller's array and fills it through copyIntoArray, or copies a slice of a backing
 * array when a subclass exposes one through internalArray and its start and end hooks. The default
 * bodies of those hooks and of asList throw NullPointerException, so a subclass that reaches them
 * must override them.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ReadOnlyCollection<E> extends AbstractCollection<E> implements Serializable
{
    /**
     * Shared zero-length array. A collection of size 0 returns this same instance from toArray().
     */
    public static final Object[] EMPTY_ARRAY;
    
    Object[] internalArray() {
        throw null;
    }
    
    int internalArrayStart() {
        throw null;
    }
    
    int internalArrayEnd() {
        throw null;
    }
    
    public abstract UnmodifiableIterator<E> readOnlyIterator();
    
    public ImmutableList<E> asList() {
        throw null;
    }
    
    abstract boolean isPartialView();
    
    int copyIntoArray(final Object[] array, final int n) {
        throw null;
    }
    
    @Override
    @Deprecated
    public final boolean add(final E e) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    @Deprecated
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    @Deprecated
    public final boolean addAll(final Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    @Deprecated
    public final boolean removeAll(final Collection<?> collection) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    @Deprecated
    public final boolean retainAll(final Collection<?> collection) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Object[] toArray() {
        // Passes a zero-length array, so a non-empty collection always takes the allocating
        // branch. For example, size 3 with no backing array yields a new Object[3].
        return this.toArray(ReadOnlyCollection.EMPTY_ARRAY);
    }
    
    @Override
    public final <T> T[] toArray(T[] array) {
        // A null array throws NullPointerException before size() is read.
        Objects.requireNonNull(array);
        final int size = this.size();
        final int length = array.length;
        // Too small: a backing array is copied over its start-to-end range, keeping the caller's
        // array type; for example, start 2 and end 5 give 3 elements. Without a backing array, a
        // new array of the same component type and exact size is allocated.
        if (length < size) {
            final Object[] internalArray = this.internalArray();
            if (internalArray != null) {
                return (T[])Arrays.copyOfRange(internalArray, this.internalArrayStart(), this.internalArrayEnd(), (Class<? extends T[]>)array.getClass());
            }
            array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
        }
        else if (length > size) {
            final T[] array3 = array;
            array3[size] = null;
        }
        // Fills from index 0; the returned end index is not needed here.
        this.copyIntoArray((Object[])array, 0);
        return array;
    }
    
    @Override
    public Iterator iterator() {
        return this.readOnlyIterator();
    }
    
    static {
        EMPTY_ARRAY = new Object[0];
    }
}
