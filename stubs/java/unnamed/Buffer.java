// Stand-in for an ExoPlayer 2 internal (not served): an allocation a segment of sample data is written to.
package unnamed;

public final class Buffer {
}
