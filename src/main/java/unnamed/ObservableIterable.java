package unnamed;

public abstract class ObservableIterable<E> implements Iterable<E> {
    public final OptionalRef<Iterable<E>> iterables = OptionalRef.empty();

    /**
     * Falls back to this object while no iterable is stored.
     */
    public final Iterable<E> getIterable() {
        return this.iterables.orElse(this);
    }

    @Override
    public String toString() {
        return IterableText.describe(this.getIterable());
    }
}
