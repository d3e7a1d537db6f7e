// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a loadable chunk of media.
package unnamed;

public class Chunk {
}
