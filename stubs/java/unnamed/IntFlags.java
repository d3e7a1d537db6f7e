// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): only what the app's files call.
package unnamed;

public class IntFlags {
    public int size() {
        return 0;
    }

    public int get(int index) {
        return 0;
    }
}
