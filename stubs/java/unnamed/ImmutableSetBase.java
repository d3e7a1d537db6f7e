// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ImmutableSetBase<E> {
    public static int chooseTableSize(int setSize) {
        return 0;
    }

    public static <E> ImmutableSetBase<E> construct(int n, Object[] elements) {
        return null;
    }

    public static boolean shouldTrim(int actualUnique, int expectedUnique) {
        return false;
    }

    public int size() {
        return 0;
    }
}
