// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a track of an MP4 file.
package unnamed;

public final class Track {
}
