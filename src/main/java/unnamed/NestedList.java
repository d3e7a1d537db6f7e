/*
 * A List view over one key's inner list inside a NestedOwner: each call reaches the wrapped
 * delegate, and every size-changing call here reports its change to the owner's total count.
 * Reads, set and single-element add and remove first call refreshIfEmpty. Adds that turn an empty
 * list non-empty call addToMap, and remove calls removeIfEmpty afterward. Sublists are wrapped
 * again through the owner under the same key.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class NestedList extends NestedBase implements List {

  public final NestedOwner owner;

  public NestedList(NestedOwner p, Object key, List target, NestedBase c) {
    super(p, key, target, c);
    this.owner = p;
  }

  @Override
  public final void add(int index, Object element) {
    refreshIfEmpty();
    // This is read before the insert because afterward the list is never empty, and it decides
    // whether addToMap runs.
    boolean wasEmpty = ((List<?>) delegate).isEmpty();
    ((List) delegate).add(index, element);
    NestedOwner.incrementTotalSize(owner);
    if (wasEmpty) {
      addToMap();
    }
  }

  @Override
  public final boolean addAll(int index, Collection c) {
    // Empty input returns early, so no size change reaches the owner and addToMap is skipped.
    if (c.isEmpty()) {
      return false;
    }
    int previousSize = size();
    boolean result = ((List) delegate).addAll(index, c);
    if (result) {
      int currentSize = delegate.size();
      // The measured difference is added rather than c.size(); for example, a previous size of 2
      // and a current size of 5 add 3.
      NestedOwner.addToTotalSize(owner, currentSize - previousSize);
      if (previousSize == 0) {
        addToMap();
        return result;
      }
      return result;
    }
    return result;
  }

  @Override
  public final Object get(int index) {
    refreshIfEmpty();
    return ((List<?>) delegate).get(index);
  }

  @Override
  public final int indexOf(Object o) {
    refreshIfEmpty();
    return ((List<?>) delegate).indexOf(o);
  }

  @Override
  public final int lastIndexOf(Object o) {
    refreshIfEmpty();
    return ((List<?>) delegate).lastIndexOf(o);
  }

  @Override
  public final ListIterator listIterator() {
    refreshIfEmpty();
    return new NestedListIterator(this);
  }

  @Override
  public final Object remove(int index) {
    refreshIfEmpty();
    Object result = ((List<?>) delegate).remove(index);
    // The decrement runs only after remove succeeds; if remove throws IndexOutOfBoundsException,
    // the owner's count is untouched.
    NestedOwner.decrementTotalSize(owner);
    removeIfEmpty();
    return result;
  }

  @Override
  public final Object set(int index, Object element) {
    refreshIfEmpty();
    return ((List) delegate).set(index, element);
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    refreshIfEmpty();
    NestedOwner owner = this.owner;
    Object key = this.key;
    List subList = ((List<?>) delegate).subList(fromIndex, toIndex);
    NestedBase parent = ancestor;
    // The top list is passed on: this list when it has no ancestor, otherwise its own ancestor, so
    // sublists of sublists all point at the same top list.
    return owner.wrapList(key, subList, parent == null ? this : parent);
  }

  @Override
  public final ListIterator listIterator(int index) {
    refreshIfEmpty();
    return new NestedListIterator(this, index);
  }
}
