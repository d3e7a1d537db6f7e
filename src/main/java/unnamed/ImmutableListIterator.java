/*
 * Base list iterator that forbids changes: add and set are final and always throw
 * UnsupportedOperationException, so subclasses implement only the navigation methods.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends com.google.common.collect.UnmodifiableIterator<E> implements ListIterator<E> {
    @Override // java.util.ListIterator
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
