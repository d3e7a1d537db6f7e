// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the parsable byte array, with the members callers use.
package unnamed;

public class ParsableBuffer {
    public ParsableBuffer() {
    }

    public ParsableBuffer(int limit) {
    }

    public void reset(int limit) {
    }

    public void reset(byte[] data) {
    }

    public byte[] getData() {
        return null;
    }

    public int limit() {
        return 0;
    }

    public int bytesLeft() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }

    public void setPosition(int position) {
    }

    public int readUnsignedByte() {
        return 0;
    }

    public int readUnsignedShort() {
        return 0;
    }

    public long readUnsignedInt() {
        return 0;
    }

    public String readNullTerminatedString() {
        return null;
    }
}
