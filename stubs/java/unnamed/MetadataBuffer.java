// Stand-in for an ExoPlayer 2 internal (not served): the input buffer of a metadata decoder.
package unnamed;

public class MetadataBuffer {
}
