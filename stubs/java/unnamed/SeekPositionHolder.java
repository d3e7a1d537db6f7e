// Stand-in for an ExoPlayer 2 internal (not served): holds the position an extractor asks to seek to.
package unnamed;

public final class SeekPositionHolder {
    public long position;
}
