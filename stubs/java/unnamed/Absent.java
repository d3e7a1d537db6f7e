// Stand-in for Guava's Optional internals (Absent is package-private in the served Guava): only what the app's files call.
package unnamed;

public final class Absent<T> extends OptionalValue<T> {
    public static final Absent<Object> INSTANCE = null;

    @Override
    public T get() {
        return null;
    }

    @Override
    public boolean isPresent() {
        return false;
    }
}
