// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): holds the position an extractor asks to seek to.
package unnamed;

public final class SeekPositionHolder {
    public long position;
}
