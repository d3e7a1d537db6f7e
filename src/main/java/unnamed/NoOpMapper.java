/*
 * Shared mapper whose apply casts its argument to String, reads xe.m, and returns null for every
 * input.
 */
package unnamed;

public final class NoOpMapper implements zr7 {
    public static final zr7 INSTANCE;
    
    @Override
    public final Object apply(final Object o) {
        final String s = (String)o;
        final int m = com.google.android.gms.internal.ads.xe.m;
        return null;
    }
    
    static {
        INSTANCE = new NoOpMapper();
    }
}
