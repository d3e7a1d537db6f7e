// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractMutableList<E> extends AbstractList<E> implements MutableStringList {
    public void ensureIsMutable() {
    }

    public boolean isModifiable() {
        return false;
    }

    public void makeImmutable() {
    }
}
