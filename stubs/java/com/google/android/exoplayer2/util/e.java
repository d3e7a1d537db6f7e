// Stand-in for ExoPlayer 2 (not served): TimestampAdjuster under its shrunk name e (b = adjustTsTimestamp).
package com.google.android.exoplayer2.util;

public class e {
    public long b(long pts90Khz) {
        return 0;
    }
}
