package unnamed;

import java.util.ListIterator;

/**
 * add and set always throw; the iterator cannot change the list.
 */
public abstract class ImmutableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
