// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ByteReader {
    public ByteReader(int limit) {
    }

    public byte[] getData() {
        return null;
    }

    public int getPosition() {
        return 0;
    }

    public int limit() {
        return 0;
    }

    public void setPosition(int position) {
    }

    public int bytesLeft() {
        return 0;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
    }

    public int readInt() {
        return 0;
    }
}
