/*
 * Iterates a HybridSortedMap's entries: first the entry list by index, then the overflow map
 * through a lazily created iterator. remove works on either part.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SortedMapEntryIterator implements Iterator {

  public final HybridSortedMap map;

  public Iterator<Map.Entry> lazyIterator;

  public int position;

  public boolean canRemove;


  public SortedMapEntryIterator(HybridSortedMap map, AccessTag tag){
    this.map = map;
    // Starting at -1 makes the first next() read list index 0.
    position = -1;
  }

  public final Iterator<Map.Entry> getEntryIterator() {
    if (lazyIterator == null) {
      lazyIterator = HybridSortedMap.getOverflowEntries(map).entrySet().iterator();
    }
    return lazyIterator;
  }

  @Override
  public final boolean hasNext() {
    // entries in the list come first, then those in the map
    return position + 1 < HybridSortedMap.getEntryList(map).size() ||
            !HybridSortedMap.getOverflowEntries(map).isEmpty() && getEntryIterator().hasNext();
  }

  @Override
  public final Object next(){
    canRemove = true;
    // position keeps advancing past the list size, so once iteration reaches the overflow part
    // every later call goes to the map iterator.
    return (++position < HybridSortedMap.getEntryList(map).size())
            ? (Map.Entry) HybridSortedMap.getEntryList(map).get(position)
            :  (Map.Entry) getEntryIterator().next();
  }

  @Override
  public final void remove() {
    if (!canRemove) {
      throw new IllegalStateException("remove() was called before next()");
    }
    canRemove = false;
    HybridSortedMap.checkMutable(map);
    if (position < HybridSortedMap.getEntryList(map).size()) {
      // The post-decrement removes the entry just returned and steps back, so the entry that
      // shifts into its index comes next. After returning index 2, position becomes 1 and next
      // reads index 2 again.
      HybridSortedMap.removeArrayEntryAt(map, position--);
    } else {
      getEntryIterator().remove();
    }
  }

}
