// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the RTP payload format under its shrunk name (b = clock rate, c = format).
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.Format;

public final class e {
    public int b;
    public Format c;
}
