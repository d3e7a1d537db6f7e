// Stand-in for an ExoPlayer 2 internal (not served): the extractor output under another name; it is an ExtractorOutput.
package unnamed;

public interface ExtractorSink extends ExtractorOutput {
}
