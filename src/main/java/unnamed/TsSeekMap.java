/*
 * Subclass of extractor.a_2 built around a PcrSeeker. For a given input and target timestamp, the
 * seeker takes up to bytesToSearch bytes into a reusable buffer and walks it packet by packet. It
 * reads the clock value on pcrPid from each packet and returns an a_2.e result telling how the
 * values found compare with the target.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.a_2;

import java.io.IOException;

public final class TsSeekMap extends com.google.android.exoplayer2.extractor.a_2 {

    public static final class PcrSeeker implements a_2.f {
        public final int bytesToSearch;
        public final com.google.android.exoplayer2.util.e timestampAdjuster;
        public final int pcrPid;
        public final ParsableBuffer buffer;

        public PcrSeeker(int pcrPid, com.google.android.exoplayer2.util.e timestampAdjuster, int bytesToSearch) {
            this.pcrPid = pcrPid;
            this.timestampAdjuster = timestampAdjuster;
            this.bytesToSearch = bytesToSearch;
            this.buffer = new ParsableBuffer();
        }

        @Override // com.google.android.exoplayer2.extractor.a_2.f
        public void a() {
            this.buffer.reset(com.google.android.exoplayer2.util.f.f);
        }

        @Override // com.google.android.exoplayer2.extractor.a_2.f
        public a_2.e b(com.google.android.exoplayer2.extractor.h input, long targetTimestamp) throws IOException {
            long position = input.getPosition();
            // Example: with bytesToSearch 20000 and 5000 bytes between position and input.a(),
            // only 5000 bytes are requested.
            int bytesToRead = (int) Math.min(this.bytesToSearch, input.a() - position);
            this.buffer.reset(bytesToRead);
            input.s(this.buffer.getData(), 0, bytesToRead);
            return findPcrPosition(this.buffer, targetTimestamp, position);
        }

        public final a_2.e findPcrPosition(
                ParsableBuffer tsBuffer, long targetUs, long inputPositionOffset) {
            // -9223372036854775807L is the sentinel both for readPcr finding no value and for no
            // earlier PCR having been seen.
            long timePositionUs = -9223372036854775807L;
            long timePositionOffset = -1;
            int limit = tsBuffer.limit();
            long lastPacketPosition = -1;
            // Each pass handles one 188-byte packet from the next sync position; a trailing
            // partial packet stops the loop at the break below.
            while (tsBuffer.bytesLeft() >= 188) {
                int syncPosition = TsPacketUtils.findSyncBytePosition(tsBuffer.getData(), tsBuffer.getPosition(), limit);
                int packetEnd = syncPosition + 188;
                if (packetEnd > limit) {
                    break;
                }
                long pcrValue = TsPacketUtils.readPcr(tsBuffer, syncPosition, this.pcrPid);
                if (pcrValue != -9223372036854775807L) {
                    long pcrTimeUs = this.timestampAdjuster.b(pcrValue);
                    // With target 1000000, a PCR time of 850000 is remembered because 950000 does
                    // not exceed it. A later 920000 gives 1020000, so e.e is returned at that
                    // packet. A first PCR already above the target returns e.d with its time, and
                    // a later one returns e.e at the previous PCR packet.
                    if (pcrTimeUs > targetUs) {
                        if (timePositionUs == -9223372036854775807L) {
                            return a_2.e.d(pcrTimeUs, inputPositionOffset);
                        }
                        return a_2.e.e(inputPositionOffset + lastPacketPosition);
                    }
                    if (100000 + pcrTimeUs > targetUs) {
                        return a_2.e.e(inputPositionOffset + syncPosition);
                    }
                    lastPacketPosition = syncPosition;
                    timePositionUs = pcrTimeUs;
                }
                tsBuffer.setPosition(packetEnd);
                timePositionOffset = packetEnd;
            }
            // If any PCR was seen, e.f gets the last PCR time and the offset just past the last
            // scanned packet; if none was seen, the constant e.d is returned.
            return timePositionUs != -9223372036854775807L
                    ? a_2.e.f(timePositionUs, inputPositionOffset + timePositionOffset)
                    : a_2.e.d;
        }
    }

    public TsSeekMap(com.google.android.exoplayer2.util.e timestampAdjuster, long durationUs, long inputLength,
            int pcrPid, int bytesToSearch) {
        super(
                new a_2.b(),
                new PcrSeeker(pcrPid, timestampAdjuster, bytesToSearch),
                durationUs,
                0L,
                1 + durationUs,
                0L,
                inputLength,
                188L,
                940);
    }
}
