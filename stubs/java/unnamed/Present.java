// Stand-in for Guava's Optional internals (Present is package-private in the served Guava): only what the app's files call.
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
