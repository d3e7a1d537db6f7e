// Stand-in for an ExoPlayer 2 internal (not served): a loadable chunk of media.
package unnamed;

public class Chunk {
}
