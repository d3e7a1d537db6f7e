/*
 * Builds an immutable set. It keeps an open-addressing hash table beside the element array
 * inherited from ym, so duplicates are dropped and hashes are summed as elements arrive. build()
 * then reuses that table when its size still fits. When the table no longer fits, the builder
 * drops it and just appends elements, and build() falls back to ImmutableSetBase.construct.
 */
package unnamed;

import com.google.android.gms.internal.ads.in_2;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.ym;

import java.util.Arrays;
import java.util.Objects;

public final class HashSetBuilder<E> extends ym<E> {
    /**
     * Open-addressing slots holding the same elements as the inherited array. It is null once the
     * table has been abandoned or after build.
     */
    public Object[] table;
    /**
     * Sum of the hash codes of the distinct elements placed in the table; int overflow wraps
     * silently.
     */
    public int hashSum;

    public HashSetBuilder(int expectedSize) {
        super(expectedSize);
        table = new Object[ImmutableSetBase.chooseTableSize(expectedSize)];
    }

    @Override
    public final CollectionBuilder add(Object obj) {
        addElement((E) obj);
        return this;
    }

    public final HashSetBuilder<E> addElement(E element) {
        Objects.requireNonNull(element);
        // The table is kept only while chooseTableSize for the current count b is no larger than
        // its length; otherwise the next branch drops it for good.
        if (this.table != null && ImmutableSetBase.chooseTableSize(this.b) <= this.table.length) {
            Object[] objArr = this.table;
            int length = objArr.length - 1;
            int hashCode = element.hashCode();
            // Linear probing starts at the smeared hash masked by length - 1. For example, with 8
            // slots and a smeared hash of 13 the probe starts at slot 5 and then tries 6, 7 and 0.
            int a = HashUtil.smear(hashCode);
            while (true) {
                int i = a & length;
                Object obj = objArr[i];
                if (obj == null) {
                    objArr[i] = element;
                    this.hashSum += hashCode;
                    super.c(element);
                    return this;
                } else if (obj.equals(element)) {
                    // An equal element is already present, so the duplicate is ignored and neither
                    // the array nor hashSum changes.
                    return this;
                } else {
                    a = i + 1;
                }
            }
        } else {
            // Without a table, elements are appended without a duplicate check, so build must
            // rebuild the set through construct.
            this.table = null;
            super.c(element);
            return this;
        }
    }

    public final HashSetBuilder<E> addAllElements(Iterable<? extends E> elements) {
        if (this.table != null) {
            for (E next : elements) {
                addElement(next);
            }
        } else {
            // With no table, the whole iterable goes to the inherited bulk add d and is not
            // de-duplicated here.
            super.d(elements);
        }
        return this;
    }

    public final ImmutableSetBase<E> build() {
        int i = this.b;
        // Zero elements return the shared empty instance, and one element returns a single-element
        // jn, without using the table.
        if (i == 0) {
            return (ImmutableSetBase<E>) in_2.h;
        }
        if (i == 1) {
            E e = (E) a[0];
            return new jn<>(e);
        }
        ImmutableSetBase<E> set;
        if (this.table == null || ImmutableSetBase.chooseTableSize(i) != this.table.length) {
            // construct may return fewer elements than were appended (for example after duplicates
            // reached the array untabled), so b is reset to the built set's size.
            set = ImmutableSetBase.construct(this.b, a);
            this.b = set.size();
        } else {
            // The table is reused as is; the element array is copied down to b entries only when
            // shouldTrim says the spare capacity is too large.
            Object[] objArr = ImmutableSetBase.shouldTrim(this.b, a.length) ? Arrays.copyOf(a, this.b) : a;
            Object[] currentTable = this.table;
            set = new in_2<>(objArr, this.hashSum, currentTable, currentTable.length - 1, this.b);
        }
        // After building, c is set and the table is released, so the built set does not share its
        // table with later adds.
        this.c = true;
        this.table = null;
        return set;
    }
}
