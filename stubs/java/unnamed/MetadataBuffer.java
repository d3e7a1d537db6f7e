// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the input buffer of a metadata decoder.
package unnamed;

public class MetadataBuffer {
}
