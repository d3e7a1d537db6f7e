// Stand-in for an ExoPlayer 2 internal (not served): a seek point at a time and byte position.
package unnamed;

public class SeekPosition extends SeekPoint {
    public static final SeekPosition START = null;

    public SeekPosition(long timeUs, long position) {
    }
}
