/*
 * The iterables field is always absent, so getIterable returns this object and toString prints its
 * own elements through Iterables.toString.
 */
package unnamed;

public abstract class ObservableIterable<E> implements Iterable<E> {
    public final com.google.common.base.Optional<Iterable<E>> iterables = com.google.common.base.Optional.absent();

    public final Iterable<E> getIterable() {
        return this.iterables.or(this);
    }

    @Override
    public String toString() {
        return com.google.common.collect.Iterables.toString(this.getIterable());
    }
}
