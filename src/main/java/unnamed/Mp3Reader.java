package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.tz;
import com.google.android.gms.internal.ads.uz;
import com.google.android.gms.internal.ads.v0;

/**
 * Parses an MP3 byte stream and extracts individual samples.
 *
 */
public final class Mp3Reader implements g10 {

  /**
   * Holds the four header bytes. Byte 0 is preset to 0xFF because findHeader consumes that byte
   * without copying it.
   */
  public final ByteReader headerScratch;
  public final MpegFrameHeader headerReader;
  @Nullable
  public final String language;
  public String trackId;
  public uz trackOutput;

  /**
   * 0 means searching for a header, 1 means reading the header bytes, and 2 means reading the
   * frame body.
   */
  public int state = 0;
  /**
   * Counts the header bytes too. Because frameSize includes the header, the body read continues
   * from 4.
   */
  public int frameBytesRead;

  public boolean hasOutputFormat;
  /**
   * Set when the last scanned byte was 0xFF, so a sync split across two buffers is still found.
   */
  public boolean secondHeaderByteFound;
  public int frameSize;

  // Timestamp of the next frame and the duration of each frame.
  public long timeUs;
  public long frameDurationUs;

  /**
   * @param language Track language.
   */
  public Mp3Reader(@Nullable String language) {
    headerScratch = new ByteReader(4);
    headerScratch.getData()[0] = (byte) 0xFF;
    headerReader = new MpegFrameHeader();
    this.language = language;
  }

  @Override
  public final void zze() {
  }

  @Override
  public final void zza() {
    // Returns parsing to header search. The output format and timeUs are kept.
    state = 0;
    frameBytesRead = 0;
    secondHeaderByteFound = false;
  }

  @Override
  public final void b(TrackOutputProvider output, TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    trackId = idGenerator.getFormatId();
    // b must run before any data reaches a, which writes to trackOutput.
    trackOutput = output.track(idGenerator.getTrackId(), 1);
  }

  @Override
  public final void c(long timeUs, int flags) {
    this.timeUs = timeUs;
  }

  @Override
  public final void a(ByteReader data) {
    v0.e(trackOutput);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case 0:
          findHeader(data);
          break;
        case 1:
          readHeaderRemainder(data);
          break;
        case 2:
          readFrameRemainder(data);
          break;
        default:
          // Never happens.
          break;
      }
    }
  }

  /**
   * Attempts to locate the start of the next frame header. If a frame header is found, {@link
   * #state} is updated to 1 and the buffer is positioned after the second header byte. If a frame
   * header is not found, all bytes from the data buffer are skipped.
   *
   * @param pesBuffer The buffer whose position should be advanced.
   */
  private void findHeader(ByteReader pesBuffer) {
    byte[] data = pesBuffer.getData();
    int startOffset = pesBuffer.getPosition();
    int endOffset = pesBuffer.limit();
    for (int i = startOffset; i < endOffset; i++) {
      boolean byteIsFirstHeaderByte = (data[i] & 0xFF) == 0xFF;
      // Sync is 0xFF followed by a byte with its top three bits set. For example, 0xFF then 0xFB
      // matches, because 0xFB & 0xE0 == 0xE0.
      boolean found = secondHeaderByteFound && (data[i] & 0xE0) == 0xE0;
      secondHeaderByteFound = byteIsFirstHeaderByte;
      if (found) {
        pesBuffer.setPosition(i + 1);
        // We've found the start of a frame. Start (or continue) reading the header.
        secondHeaderByteFound = false;
        headerScratch.getData()[1] = data[i];
        frameBytesRead = 2;
        state = 1;
        return;
      }
    }

    pesBuffer.setPosition(endOffset);
  }

  /**
   * Attempts to read the remaining two bytes of the frame header. If successful, {@link #state} is
   * updated to 2, else the frame is discarded and reading of the header starts over.
   *
   * @param pesBuffer The buffer whose position should be advanced.
   */
  private void readHeaderRemainder(ByteReader pesBuffer) {
    // Reads only the bytes still missing from the four byte header. A partial read resumes on the
    // next call.
    int bytesToRead = Math.min(pesBuffer.bytesLeft(), 4 - frameBytesRead);
    pesBuffer.readBytes(headerScratch.getData(), frameBytesRead, bytesToRead);
    frameBytesRead += bytesToRead;
    if (frameBytesRead < 4) {
      // We haven't read the full four bytes yet.
      return;
    }

    headerScratch.setPosition(0);
    if (!headerReader.setForHeader(headerScratch.readInt())) {
      // We failed to parse the frame header. Try to resynchronize.
      frameBytesRead = 0;
      state = 0;
      return;
    }

    frameSize = headerReader.frameSize;
    if (!hasOutputFormat) {
      // Fixed from the first valid header only. Example: 1152 samples at 44100 Hz gives
      // 1000000*1152/44100 = 26122 us.
      frameDurationUs = (1000000L * headerReader.samplesPerFrame) / headerReader.sampleRate;
      FormatBuilder fmt = new FormatBuilder();
      fmt.setId(trackId);
      fmt.setSampleMimeType(headerReader.mimeType);
      fmt.setMaxInputSize(4096);
      fmt.setChannelCount(headerReader.channels);
      fmt.setSampleRate(headerReader.sampleRate);
      fmt.setLanguage(language);
      trackOutput.a(fmt.build());
      hasOutputFormat = true;
    }

    headerScratch.setPosition(0);
    // The four header bytes are written first because they are part of the frame sample.
    tz.b(trackOutput, headerScratch, 4);
    state = 2;
  }

  /**
   * Attempts to read the remainder of the frame. When the frame is read in its entirety, the data
   * is output and {@link #state} is updated to 0. Else all bytes from the data buffer are consumed
   * and written to the trackOutput.
   *
   * @param pesBuffer The buffer whose position should be advanced.
   */
  private void readFrameRemainder(ByteReader pesBuffer) {
    int bytesToRead = Math.min(pesBuffer.bytesLeft(), frameSize - frameBytesRead);
    tz.b(trackOutput, pesBuffer, bytesToRead);
    frameBytesRead += bytesToRead;
    if (frameBytesRead < frameSize) {
      return;
    }
    // Commits the sample only once all frameSize bytes are written, then moves the timestamp on by
    // one frame.
    trackOutput.b(timeUs, 1, frameSize, 0, null);
    timeUs += frameDurationUs;
    frameBytesRead = 0;
    state = 0;
  }
}
