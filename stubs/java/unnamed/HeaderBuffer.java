// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a bit reader over a byte array.
package unnamed;

public final class HeaderBuffer {
    public void reset(byte[] data) {
    }

    public void skip(int bytes) {
    }
}
