// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): an extractor output that offsets positions by the start of the embedded video.
package unnamed;

public final class MotionPhotoSeekMap {
    public MotionPhotoSeekMap(long startOffset, ExtractorSink output) {
    }
}
