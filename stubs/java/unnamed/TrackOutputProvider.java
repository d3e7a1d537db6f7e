// Stand-in for an ExoPlayer 2 internal (not served): makes track outputs (the type is the caller's, so each caller's kind of output fits).
package unnamed;

public interface TrackOutputProvider {
    <T> T track(int id, int type);
}
