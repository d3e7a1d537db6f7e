// Stand-in for an unidentified library internal (not served): where a ByteWriter's bytes go.
package unnamed;

public interface ByteSink {
    void writeByte(byte b);

    void write(byte[] b, int offset, int length);
}
