// Stand-in for an ExoPlayer 2 internal (not served): makes the parser for an XMP string.
package unnamed;

public final class MotionPhotoParsers {
    public static MotionPhotoParser create(String xmpString) {
        return null;
    }
}
