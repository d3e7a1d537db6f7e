// Stand-in for an unidentified library internal (not served): a byte writer that counts what it writes.
package unnamed;

public interface ByteWriter {
    int getRemaining();

    void writeByte(byte b);

    void write(byte[] b, int offset, int length);

    void release();

    int getBytesWritten();
}
