/*
 * Mutable string list whose elements may be stored as a String, a cv or a raw byte[] and are
 * turned into strings on read. get decodes and, when allowed, writes the string back so later
 * reads skip decoding; every structural change first calls ensureIsMutable and bumps modCount. The
 * shared EMPTY instance is frozen at class initialization.
 */
package unnamed;

import com.google.android.gms.internal.ads.cv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractMutableList implements RandomAccess, LazyStringList {
    public static final LazyStringArrayList EMPTY = new LazyStringArrayList(10);
    public final List<Object> list;

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int capacity) {
        super();
        this.list = new ArrayList<Object>(capacity);
    }

    /**
     * Adopts the given list as backing storage without copying, so both references see the same
     * elements.
     */
    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final MutableStringList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element; a 5-element list rejects 3.
        // Elements are copied raw, undecoded.
        if (i < this.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> arrayList = new ArrayList<Object>(i);
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        this.ensureIsMutable();
        // Another LazyStringList is unwrapped to its raw elements so byte forms are copied without
        // decoding.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).getUnderlyingElements();
        }
        boolean bl = this.list.addAll(i, collection);
        ++this.modCount;
        return bl;
    }

    @Override
    public final void add(int i, Object object) {
        // Only strings can be added this way; other types throw ClassCastException here, before
        // the mutability check.
        String string = (String) object;
        this.ensureIsMutable();
        this.list.add(i, string);
        ++this.modCount;
    }

    @Override
    public final void clear() {
        this.ensureIsMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A modifiable list gets a read-only wrapper; an already immutable one serves as its own
        // view.
        if (this.isModifiable()) {
            return new UnmodifiableLazyList(this);
        }
        return this;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object remove(int i) {
        this.ensureIsMutable();
        Object object = this.list.remove(i);
        ++this.modCount;
        return asString(object);
    }

    @Override
    public final Object set(int i, Object object) {
        String string = (String) object;
        this.ensureIsMutable();
        return asString(this.list.set(i, string));
    }

    /**
     * Anything that is neither String nor cv is taken to be a byte[]; other types throw
     * ClassCastException.
     */
    public static String asString(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        if (object instanceof cv) {
            return ((cv) object).b(Utf8Helper.CHARSET);
        }
        return Utf8Helper.toStringUtf8((byte[]) object);
    }

    @Override
    public final void addBytes(cv bytes) {
        this.ensureIsMutable();
        this.list.add(bytes);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.addAll(this.size(), collection);
    }

    @Override
    public final String get(int i) {
        Object object = this.list.get(i);
        if (object instanceof String) {
            return (String) object;
        }
        if (object instanceof cv) {
            cv bytes = (cv) object;
            String string = bytes.b(Utf8Helper.CHARSET);
            // The decoded string replaces the stored bytes only when D() is true; otherwise each
            // get decodes again.
            if (bytes.D()) {
                this.list.set(i, string);
            }
            return string;
        }
        byte[] byArray = (byte[]) object;
        String string = Utf8Helper.toStringUtf8(byArray);
        // Byte arrays are replaced only when valid UTF-8, so invalid input keeps its raw form.
        if (Utf8Helper.isValidUtf8(byArray)) {
            this.list.set(i, string);
        }
        return string;
    }

    static {
        // Static initializers run in textual order, so EMPTY already exists when it is frozen
        // here.
        EMPTY.makeImmutable();
    }
}
