// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the extractor output under another name; it is an ExtractorOutput.
package unnamed;

public interface ExtractorSink extends ExtractorOutput {
}
