// Stand-in for an ExoPlayer 2 internal (not served): a span the subtitle renderer adds itself.
package unnamed;

public interface CustomSpan {
}
