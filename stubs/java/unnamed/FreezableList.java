// Stand-in for a protobuf-lite internal (package-private in the served protobuf-javalite): a list that can be made immutable.
package unnamed;

import java.util.AbstractList;

public abstract class FreezableList<E> extends AbstractList<E> implements GrowableList {
    public void makeImmutable() {
    }

    public void ensureIsMutable() {
    }
}
