// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): VideoSize under its shrunk name, passed to listener methods only.
package unnamed;

public final class bb3 {
}
