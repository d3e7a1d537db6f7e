// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a seek point.
package unnamed;

public class SeekPoint {
}
