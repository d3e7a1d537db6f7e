package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Each method passes its arguments unchanged to Okio. Results and thrown exceptions come from
 * there.
 */
public final class StreamAdapters {
  /**
   * Throws FileNotFoundException from the delegate when the file cannot be opened.
   */
  public static final Sink fileSink(File file) throws FileNotFoundException {
    return Okio.sink(file);
  }

  public static final Sink blackholeSink() {
    return Okio.blackhole();
  }

  public static final BufferedSink bufferSink(Sink sink) {
    return Okio.buffer(sink);
  }

  public static final BufferedSource bufferSource(Source source) {
    return Okio.buffer(source);
  }

  public static final boolean isIgnorableAssertionError(AssertionError error) {
    return Okio.isAndroidGetsocknameError(error);
  }

  public static final Sink fileSinkAppending(File file, boolean append) throws FileNotFoundException {
    return Okio.sink(file, append);
  }

  public static final Sink outputStreamSink(OutputStream stream) {
    return Okio.sink(stream);
  }

  /**
   * IOException from the socket propagates unchanged.
   */
  public static final Sink socketSink(Socket socket) throws IOException {
    return Okio.sink(socket);
  }

  /**
   * Bit 1 of defaultsMask gives append its default, false; the last argument is unused. (Okio's
   * own sink$default, which does this, is synthetic and so not callable from Java.)
   */
  public static Sink fileSinkAppendingWithDefaults(File file, boolean append, int defaultsMask, Object unused) throws FileNotFoundException {
    return Okio.sink(file, (defaultsMask & 1) == 0 && append);
  }

  public static final Source fileSource(File file) throws FileNotFoundException {
    return Okio.source(file);
  }

  public static final Source inputStreamSource(InputStream stream) {
    return Okio.source(stream);
  }

  /**
   * IOException from the socket propagates unchanged.
   */
  public static final Source socketSource(Socket socket) throws IOException {
    return Okio.source(socket);
  }
}
