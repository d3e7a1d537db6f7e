// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the input an extractor reads and peeks.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface ExtractorInput {
    void readFully(byte[] target, int offset, int length) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void skipFully(int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();

    long getPosition();

    long getLength();
}
