// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the constant callers use.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
