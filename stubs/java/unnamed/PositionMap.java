// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a seek map (defaults, so implementations override only what they have).
package unnamed;

public interface PositionMap {
    default boolean isSeekable() {
        return false;
    }

    default long getDurationUs() {
        return 0;
    }

    default RangePair getSeekPoints(long timeUs) {
        return null;
    }
}
