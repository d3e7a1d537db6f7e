// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): makes the parser for an XMP string.
package unnamed;

public final class MotionPhotoParsers {
    public static MotionPhotoParser create(String xmpString) {
        return null;
    }
}
