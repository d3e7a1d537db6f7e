// Stand-in for an ExoPlayer 2 internal (not served): a track of an MP4 file.
package unnamed;

public final class Track {
}
