// Stand-in for a Guava internal (package-private in the served Guava): the absent optional value.
package unnamed;

public final class Absent extends OptionalValue<Object> {
    public static final Absent INSTANCE = new Absent();

    @Override
    public Object get() {
        return null;
    }

    @Override
    public boolean isPresent() {
        return false;
    }
}
