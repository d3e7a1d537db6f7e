// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the extractor interface, in the form the app's files implement it.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

import unnamed.ExtractorSink;
import unnamed.SeekPositionHolder;

public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorSink output);

    void seek(long position, long timeUs);

    int read(ExtractorInput input, SeekPositionHolder seekPosition) throws IOException;

    void release();
}
