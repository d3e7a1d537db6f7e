// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): an allocation a segment of sample data is written to.
package unnamed;

public final class Buffer {
}
