// Stand-in for an ExoPlayer 2 internal (not served): takes a value.
package unnamed;

public interface Consumer2 {
    void accept(Object value);
}
