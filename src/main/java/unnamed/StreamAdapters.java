package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Each method passes its arguments unchanged to JvmStreamAdapters or StreamBuffering. Results and
 * thrown exceptions come from there.
 */
public final class StreamAdapters {
  /**
   * Throws FileNotFoundException from the delegate when the file cannot be opened.
   */
  public static final ByteSink fileSink(File file) throws FileNotFoundException {
    return JvmStreamAdapters.fileSink(file);
  }

  public static final ByteSink blackholeSink() {
    return StreamBuffering.blackholeSink();
  }

  public static final BufferedByteSink bufferSink(ByteSink sink) {
    return StreamBuffering.bufferSink(sink);
  }

  public static final BufferedByteSource bufferSource(ByteSource source) {
    return StreamBuffering.bufferSource(source);
  }

  public static final boolean isIgnorableAssertionError(AssertionError error) {
    return JvmStreamAdapters.isIgnorableAssertionError(error);
  }

  public static final ByteSink fileSinkAppending(File file, boolean append) throws FileNotFoundException {
    return JvmStreamAdapters.fileSinkAppending(file, append);
  }

  public static final ByteSink outputStreamSink(OutputStream stream) {
    return JvmStreamAdapters.outputStreamSink(stream);
  }

  /**
   * IOException from the socket propagates unchanged.
   */
  public static final ByteSink socketSink(Socket socket) throws IOException {
    return JvmStreamAdapters.socketSink(socket);
  }

  /**
   * defaultsMask and the last argument are forwarded as-is. Their meaning is set by
   * JvmStreamAdapters.
   */
  public static ByteSink fileSinkAppendingWithDefaults(File file, boolean append, int defaultsMask, Object unused) throws FileNotFoundException {
    return JvmStreamAdapters.fileSinkAppendingWithDefaults(file, append, defaultsMask, unused);
  }

  public static final ByteSource fileSource(File file) throws FileNotFoundException {
    return JvmStreamAdapters.fileSource(file);
  }

  public static final ByteSource inputStreamSource(InputStream stream) {
    return JvmStreamAdapters.inputStreamSource(stream);
  }

  /**
   * IOException from the socket propagates unchanged.
   */
  public static final ByteSource socketSource(Socket socket) throws IOException {
    return JvmStreamAdapters.socketSource(socket);
  }
}
