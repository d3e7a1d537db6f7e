// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a group of tracks.
package unnamed;

public final class TrackGroupItem {
}
