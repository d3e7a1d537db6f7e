/*
 * Holds values in a SparseArray by ascending int key, each value covering keys from its own up to
 * the next. A cursor starts each lookup from the last position found. Appends may not go
 * backwards; a value that is replaced, removed or cleared is first passed to z.K as a QueuedEntry.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyedValueQueue<V> {

    public final SparseArray<V> values;

    public int currentIndex;

    public KeyedValueQueue(SizeTracker<V> sizeTracker) {
        this.values = new SparseArray<>();
        // -1 marks a queue with no cursor yet; get and append reset it to 0.
        this.currentIndex = -1;
    }

    public final V get(int index) {
        if (this.currentIndex == -1) {
            this.currentIndex = 0;
        }

        // With keys 0, 10, 20 and the cursor at 2, get(15) steps back to 1 (15 < 20), stops (15 ≥
        // 10), does not advance (15 < 20), and returns the value at key 10.
        while (this.currentIndex > 0 && index < this.values.keyAt(this.currentIndex)) {
            this.currentIndex--;
        }

        while (this.currentIndex < this.values.size() - 1 &&
                index >= this.values.keyAt(this.currentIndex + 1)) {
            this.currentIndex++;
        }

        return this.values.valueAt(this.currentIndex);
    }

    public final void append(int index, V value) {
        if (currentIndex == -1) {
            com.google.android.gms.internal.ads.v0.d(values.size() == 0);
            this.currentIndex = 0;
        }

        if (values.size() > 0) {
            int lastIndex = values.keyAt(values.size() - 1);
            com.google.android.gms.internal.ads.v0.a(index >= lastIndex);

            // SparseArray.append with an equal key replaces the stored value, so the old one is
            // handed off first.
            if (lastIndex == index) {
                com.google.android.gms.internal.ads.z.K((QueuedEntry) values.valueAt(values.size() - 1));
            }
        }

        values.append(index, value);
    }

    public final V getLast() {
        return values.valueAt(values.size() - 1);
    }

    public final void removeBefore(int index) {
        // Drops entries from the front while the next key is still at or below index, so the entry
        // covering index survives. With keys 0, 10, 20, removeBefore(15) removes only key 0. The
        // field cursor shifts down with each removal.
        int currentIndex = 0;
        while (currentIndex < values.size() - 1
                && index >= values.keyAt(currentIndex + 1)) {
            com.google.android.gms.internal.ads.z.K((QueuedEntry) values.valueAt(currentIndex));
            values.removeAt(currentIndex);
            if (this.currentIndex > 0) {
                this.currentIndex--;
            }
        }
    }

    public final void clear() {
        for (int i = 0; i < values.size(); i++) {
            com.google.android.gms.internal.ads.z.K((QueuedEntry) values.valueAt(i));
        }

        currentIndex = -1;
        values.clear();
    }

    public final boolean isEmpty() {
        return values.size() == 0;
    }

}
