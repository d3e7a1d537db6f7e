// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): ExtractorInput under its shrunk name h (a = getLength, s = peekFully).
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface h {
    long getPosition();

    long a();

    void s(byte[] target, int offset, int length) throws IOException;
}
