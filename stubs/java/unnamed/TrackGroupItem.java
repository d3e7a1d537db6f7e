// Stand-in for an ExoPlayer 2 internal (not served): a group of tracks.
package unnamed;

public final class TrackGroupItem {
}
