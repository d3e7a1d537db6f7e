// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): TimestampAdjuster under its shrunk name e (b = adjustTsTimestamp).
package com.google.android.exoplayer2.util;

public class e {
    public long b(long pts90Khz) {
        return 0;
    }
}
