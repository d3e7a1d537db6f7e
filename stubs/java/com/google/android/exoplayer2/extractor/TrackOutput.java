// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a track's sample output under its shrunk member names (f = format, a = sampleData, e = sampleMetadata).
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.Format;

import unnamed.ParsableBuffer;

public interface TrackOutput {
    void f(Format format);

    void a(ParsableBuffer data, int length);

    void e(long timeUs, int flags, int size, int offset, Object cryptoData);
}
