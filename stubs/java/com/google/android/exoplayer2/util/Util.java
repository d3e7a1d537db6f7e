// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): Util under the shrunk member names callers use (I0 = scaleLargeTimestamp, j = castNonNull).
package com.google.android.exoplayer2.util;

public class Util {
    public static long I0(long timestamp, long multiplier, long divisor) {
        return 0;
    }

    public static <T> T j(T value) {
        return value;
    }
}
