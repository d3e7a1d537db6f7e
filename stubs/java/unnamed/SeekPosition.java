// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a seek point at a time and byte position.
package unnamed;

public class SeekPosition extends SeekPoint {
    public static final SeekPosition START = null;

    public SeekPosition(long timeUs, long position) {
    }
}
