// Stand-in for a Guava internal (package-private in the served Guava): a present optional value.
package unnamed;

public final class Present<T> extends OptionalValue<T> {
    public Present(T reference) {
    }

    @Override
    public T get() {
        return null;
    }

    @Override
    public boolean isPresent() {
        return false;
    }
}
