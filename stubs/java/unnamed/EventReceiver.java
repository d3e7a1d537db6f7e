// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a listener that takes a state and the track groups.
package unnamed;

public interface EventReceiver {
    void onEvent(int state, TrackGroupArray2 trackGroups);
}
