// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): only what the app's files call.
package unnamed;

public class IntFlagsBuilder {
    public void add(int flag) {
    }

    public IntFlags build() {
        return null;
    }
}
