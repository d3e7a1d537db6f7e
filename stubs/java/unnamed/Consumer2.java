// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): takes a value.
package unnamed;

public interface Consumer2 {
    void accept(Object value);
}
