// Stand-in for an ExoPlayer 2 internal (not served): a seek point.
package unnamed;

public class SeekPoint {
}
