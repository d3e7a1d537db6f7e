// Stand-in for a Guava internal (package-private in the served Guava): the base of the immutable lists.
package unnamed;

public abstract class ImmutableList2 {
    public abstract Object get(int index);

    public abstract ImmutableList2 subList(int fromIndex, int toIndex);

    public abstract boolean isPartialView();

    public abstract int size();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    public abstract Object[] internalArray();
}
