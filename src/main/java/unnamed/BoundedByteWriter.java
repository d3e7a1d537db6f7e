/*
 * Wraps a ByteSink and forwards every single-byte and array write to it. Each write lowers a
 * remaining-byte budget set at construction and raises a running total of bytes written. release
 * does nothing.
 */
package unnamed;

public class BoundedByteWriter implements ByteWriter {

    /**
     * 缓冲区
     */
    public final ByteSink sink;

    /**
     * 剩余字节数
     */
    public int remaining;

    /**
     * 已经写了多少字节数
     */
    public int bytesWritten;

    public BoundedByteWriter(ByteSink sink, int limit) {
        this.sink = sink;
        this.remaining = limit;
    }

    @Override
    public int getRemaining() {
        return remaining;
    }

    @Override
    public void writeByte(byte b) {
        //写一个就减一个
        sink.writeByte(b);
        --remaining;
        ++bytesWritten;
    }

    @Override
    public void write(byte[] b, int offset, int length) {
        //写多就减少多
        sink.write(b, offset, length);
        // Neither write method checks the budget; remaining just drops by each write's length. For
        // a limit of 10 and a write of length 4, remaining becomes 6 and bytesWritten 4.
        remaining -= length;
        bytesWritten += length;
    }

    public ByteSink getSink() {
        return this.sink;
    }

    @Override
    public void release() {

    }

    @Override
    public int getBytesWritten() {
        return bytesWritten;
    }

}
