// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the MP4 box extractor that reads a motion photo's embedded video.
package unnamed;

import java.io.IOException;

public final class BoxExtractor {
    public boolean sniff(PositionedInput input) throws IOException {
        return false;
    }

    public void init(MotionPhotoSeekMap output) {
    }

    public void seek(long position, long timeUs) {
    }

    public int read(PositionedInput input, SeekPositionHolder seekPosition) throws IOException {
        return 0;
    }

    public void release() {
    }
}
