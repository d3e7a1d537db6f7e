// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a span the subtitle renderer adds itself.
package unnamed;

public interface CustomSpan {
}
