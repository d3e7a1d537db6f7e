/*
 * IntResolver that ignores the string and returns the integer unchanged.
 */
package unnamed;

public final class IdentityResolver implements IntResolver {
    public static final IdentityResolver instance = new IdentityResolver();

    @Override
    public final int resolve(int i, String str) {
        return i;
    }
}
