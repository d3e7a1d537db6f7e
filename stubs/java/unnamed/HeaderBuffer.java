// Stand-in for an ExoPlayer 2 internal (not served): a bit reader over a byte array.
package unnamed;

public final class HeaderBuffer {
    public void reset(byte[] data) {
    }

    public void skip(int bytes) {
    }
}
