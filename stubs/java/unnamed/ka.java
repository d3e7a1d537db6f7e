// Stand-in for ExoPlayer 2 (not served): AudioAttributes under its shrunk name, passed to listener methods only.
package unnamed;

public final class ka {
}
