// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the assertion helpers, under their names and their shrunk ones (e = checkNotNull, g = checkState).
package com.google.android.exoplayer2.util;

public class Assertions {
    public static void checkArgument(boolean expression) {
    }

    public static <T> T checkNotNull(T reference) {
        return reference;
    }

    public static <T> T e(T reference) {
        return reference;
    }

    public static void g(boolean expression) {
    }
}
