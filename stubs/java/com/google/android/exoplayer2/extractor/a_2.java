// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the binary search seeker under its shrunk name (b = default timestamp converter, e = search result, f = timestamp seeker).
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public class a_2 {
    public a_2(b timestampConverter, f timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
    }

    public static class b {
    }

    public interface f {
        void a();

        e b(h input, long targetTimestamp) throws IOException;
    }

    public static final class e {
        public static final e d = null;

        public static e d(long pcrTimeUs, long bytePosition) {
            return null;
        }

        public static e e(long bytePosition) {
            return null;
        }

        public static e f(long pcrTimeUs, long bytePosition) {
            return null;
        }
    }
}
