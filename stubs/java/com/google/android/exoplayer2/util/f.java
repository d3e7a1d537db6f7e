// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): Util under its shrunk name f (b = addWithOverflowDefault, f = the empty byte array).
package com.google.android.exoplayer2.util;

public class f extends Util {
    public static final byte[] f = new byte[0];

    public static long b(long x, long y, long overflowResult) {
        return 0;
    }
}
