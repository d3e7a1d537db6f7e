// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): parses the header of an audio sync frame.
package unnamed;

public final class SyncFrameParser {
    public static FrameInfo parse(HeaderBuffer data) {
        return null;
    }

    public static final class FrameInfo {
        public int frameSize;
        public int sampleCount;
        public int sampleRate;
    }
}
