/*
 * Turns RTP payloads into track samples. consume reads two header bytes from each payload: the low
 * two bits of the first choose how the rest is handled, and the second gives the frame count for
 * payloads that hold complete frames. A payload's time is its RTP timestamp measured from
 * previousTimeUs, scaled using payloadFormat.b as the clock rate, and added to startTimeUs.
 * Fragments are written to the track as they arrive and counted in bufferedSize, so outputBuffered
 * can later emit them as one sample. createTrack must run before consume, because every path
 * writes to trackOutput.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Reads RTP payloads that carry sync frames and writes them to a track as samples.
 */
public final class RtpSyncFrameReader implements RtpPacketReader {

  public final com.google.android.exoplayer2.source.rtsp.e payloadFormat;
  public final HeaderBuffer nalBuffer;

  public TrackOutput trackOutput;

  /**
   * Bytes written to the track since the last emitted sample. Zero means nothing is pending.
   */
  public int bufferedSize;
  /**
   * Time of the newest buffered fragment, used as the time of the pending sample.
   */
  public long bufferedTimeUs;
  /**
   * startTimeUs is the output time paired with the RTP timestamp held in previousTimeUs. seek sets
   * both, and onFirstPacket sets previousTimeUs alone.
   */
  public long startTimeUs;
  public long previousTimeUs;

  public RtpSyncFrameReader(com.google.android.exoplayer2.source.rtsp.e payloadFormat) {
    this.payloadFormat = payloadFormat;
    nalBuffer = new HeaderBuffer();
    // Unset timestamp
    previousTimeUs = -9223372036854775807L;
  }

  @Override
  public void seek(long nextRtpTimestamp, long timeUs) {
    // Sets a new reference pair: later RTP timestamps are measured from nextRtpTimestamp and
    // offset by timeUs.
    previousTimeUs = nextRtpTimestamp;
    startTimeUs = timeUs;
  }

  @Override
  public void createTrack(TrackOutputProvider extractorOutput, int trackId) {
    trackOutput = extractorOutput.track(trackId, 1);
    trackOutput.f(payloadFormat.c);
  }

  @Override
  public void onFirstPacket(long rtpTimeStamp, int sequenceNumber) {
    // Expected only while previousTimeUs still holds the unset value from the constructor, that
    // is, before any seek or earlier first packet.
    Assertions.g(previousTimeUs == -9223372036854775807L);
    previousTimeUs = rtpTimeStamp;
  }

  @Override
  public void consume(ParsableBuffer packet,long rtpTimeStamp, int sequenceNumber,
      boolean rtpMarker) {
    // Only the low two bits count, so packetIdentifier is always between 0 and 3.
    int packetIdentifier = packet.readUnsignedByte() & 0x03;
    int atomType = packet.readUnsignedByte() & 0xFF;
    // Computed once before the switch, so every path uses the same time for this payload.
    long timeUs = scaleTimestamp(startTimeUs, rtpTimeStamp,
        previousTimeUs, payloadFormat.b);

    switch (packetIdentifier) {
      case 0: // Complete frames; atomType holds their count
        // Pending fragments are emitted first, so they keep their own time and are not merged with
        // these complete frames.
        flushBuffered();

        // A count of 1 writes the rest of the payload as one sample. Any other count goes to
        // processStapA, which loops that many times, so a count of 0 writes nothing.
        if (atomType==1) {
          processSingleUnit(packet, timeUs);
        }else {
          processStapA(packet, atomType, timeUs);
        }
        break;
      // Identifiers 1 and 2 flush and then fall through into case 3. They buffer in the same way
      // but always start a new sample.
      case 1:
      case 2: // Output what is buffered, then start buffering this payload
        flushBuffered();
      case 3: // Buffered; output once the marker is set
        processSingleNal(packet, rtpMarker, packetIdentifier, timeUs);
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(packetIdentifier));
    }
  }

  /**
   * The RTP tick difference goes to Util.I0 together with 1000000 and clockRate, and the result is
   * added to targetStartTimeUs. A timestamp earlier than firstRtpTimestamp gives a negative
   * difference.
   */
  public static long scaleTimestamp(long targetStartTimeUs, long rtpTimestamp, long firstRtpTimestamp,
      int clockRate) {
    return targetStartTimeUs
        + Util.I0(rtpTimestamp - firstRtpTimestamp, 1000000L, clockRate);
  }

  public final void flushBuffered() {
    // With nothing buffered, no empty sample is emitted.
    if (bufferedSize > 0) {
      // Output the buffered sample
      outputBuffered();
    }
  }

  public final void outputBuffered(){
    Util.j(trackOutput)
        .e(
                this.bufferedTimeUs,
                /* flags= */ 1,
                this.bufferedSize,
            /* offset= */ 0,
            null);
    // Reset so the next fragment starts a fresh sample.
    bufferedSize = 0;
  }
  
  public final void processSingleNal(ParsableBuffer packet, 
                                boolean rtpMarker, int packetIdentifier, long timeUs){

      // The whole remainder of the payload, after the two header bytes, is taken as one fragment.
      int nalAtomLength = packet.bytesLeft();

      Assertions.e(trackOutput).a(packet, nalAtomLength);
      bufferedSize += nalAtomLength;

      // Overwritten by each fragment, so the emitted sample carries the time of its last fragment.
      this.bufferedTimeUs = timeUs;

      // Last part with the marker set: output the complete frame
      if (rtpMarker && packetIdentifier==3){
          // A marker on an identifier 1 or 2 payload does not emit. Those bytes wait for a later
          // marked identifier 3 payload or a flush. For example, identifiers 1, 3, 3 with the
          // marker on the last give one sample holding all three fragments.
          outputBuffered();
      }
  }

  // Several complete frames in one payload, each written as its own sample.
  public final void processStapA(ParsableBuffer packet, int totalNalUnit, long timeUs){

      // nalBuffer reads frame headers from the packet's backing array. skip(2) steps past the two
      // header bytes that consume already read from packet.
      nalBuffer.reset(packet.getData());
      nalBuffer.skip(2);

      for (int i=0;i<totalNalUnit; i++){
        SyncFrameParser.FrameInfo parameterSet = SyncFrameParser.parse(nalBuffer);

        // The frame bytes come from packet itself. nalBuffer is only used to find the size of each
        // frame.
        Assertions.e(trackOutput).a(packet, parameterSet.frameSize);
        Util.j(trackOutput).e(
                timeUs,
                /* flags= */ 1,
                parameterSet.frameSize,
                /* offset= */ 0,
                null
                );
        // Each frame moves the time forward by its length. For example, 1536 samples at 48000 Hz
        // add 1536 * 1000000 / 48000 = 32000 us. The 1000000L literal keeps the multiply in long
        // arithmetic.
        timeUs += parameterSet.sampleCount * 1000000L / parameterSet.sampleRate;
        // Moves nalBuffer past this frame's bytes, matching the frameSize bytes just written from
        // packet.
        nalBuffer.skip(parameterSet.frameSize);

      }

  }

  // A single complete frame in the payload.
  public final void processSingleUnit(ParsableBuffer packet, long timeUs){

    int nalAtomLength = packet.bytesLeft();
    // The single frame is written and emitted with the payload's own time. Nothing is buffered,
    // and bufferedSize is not touched.
    Assertions.e(trackOutput).a(packet, nalAtomLength);
    Util.j(trackOutput).e(
                    timeUs,
                    /* flags= */ 1,
                    nalAtomLength,
                    /* offset= */ 0,
                    null
            );

  }
}
