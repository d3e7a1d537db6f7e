/*
 * Splits a stream of coded units into samples. startFrame records where each unit starts and its
 * type, parseHeader reads the first-slice bit from the unit's bytes, and maybeStartSample decides
 * whether that unit opens a new sample. A sample runs from one recorded unit start to a later one.
 * Each finished sample goes to output.b with its timestamp, key flag, size and offset.
 */
package unnamed;

public final class H264SampleReader {
    public final com.google.android.gms.internal.ads.uz output;
    public long lastChunkOffset;
    public boolean isKeyFrameType;
    public long lastTimestamp;
    public long sampleStartOffset;
    public boolean awaitingNalHeader;
    public long sampleTimeUs;
    public boolean isKeyframe;
    public boolean isFirstSlice;
    public int prefixOffset;
    public boolean pendingSample;
    public boolean sampleStarted;
    public boolean waitingForSpsHeader;

    public H264SampleReader(com.google.android.gms.internal.ads.uz output) {
        this.output = output;
    }

    public final void reset() {
        awaitingNalHeader = false;
        isFirstSlice = false;
        pendingSample = false;
        sampleStarted = false;
        waitingForSpsHeader = false;
    }

    /**
     * Unit types 16 to 21 mark key frames, and types up to 9 plus those key types carry the byte
     * that parseHeader reads.
     */
    public final void startFrame(long position, int offset, int nalUnitType, long timeUs, boolean hasOutputFormat) {
        isFirstSlice = false;
        pendingSample = false;
        lastTimestamp = timeUs;
        prefixOffset = 0;
        lastChunkOffset = position;
        // Unit types from 32 upwards, except 40, end the sample being read
        if (nalUnitType >= 32 && nalUnitType != 40) {
            if (sampleStarted && !waitingForSpsHeader) {
                if (hasOutputFormat) {
                    outputSample(offset);
                }
                sampleStarted = false;
            }
            // Types 32 to 35 and 39 set waitingForSpsHeader, and pendingSample is set only if it
            // was not already set, so a run of such units opens a single sample.
            if (nalUnitType <= 35 || nalUnitType == 39) {
                pendingSample = !waitingForSpsHeader;
                waitingForSpsHeader = true;
            }
        }
        isKeyFrameType = nalUnitType >= 16 && nalUnitType <= 21;
        awaitingNalHeader = isKeyFrameType || nalUnitType <= 9;
    }

    public final void parseHeader(byte[] data, int offset, int limit) {
        if (awaitingNalHeader) {
            // The top bit two bytes after the unit start marks the first slice
            int headerOffset = offset + 2 - prefixOffset;
            if (headerOffset < limit) {
                this.isFirstSlice = (data[headerOffset] & 0x80) != 0;
                this.awaitingNalHeader = false;
                return;
            }
            prefixOffset += limit - offset;
        }
    }

    public final void maybeStartSample(long position, int offset, boolean hasOutputFormat) {
        // A first slice that follows those header units keeps the sample they opened and only
        // takes its key flag.
        if (waitingForSpsHeader && isFirstSlice) {
            this.isKeyframe = isKeyFrameType;
            waitingForSpsHeader = false;
        } else if ((pendingSample || isFirstSlice)) {
            if (hasOutputFormat && sampleStarted) {
                // Example: position 1000 and lastChunkOffset 900 add 100 to offset before the
                // sample is emitted.
                offset += (int) (position - lastChunkOffset);
                outputSample(offset);
            }
            sampleStartOffset = lastChunkOffset;
            sampleTimeUs = lastTimestamp;
            isKeyframe = isKeyFrameType;
            sampleStarted = true;
        }
    }

    public final void outputSample(int offset) {
        int flags = isKeyframe ? 1 : 0;
        // The size runs from the sample's start to the latest unit start: 900 minus 400 gives 500.
        int sampleSize = (int) (lastChunkOffset - sampleStartOffset);
        output.b(sampleTimeUs, flags, sampleSize, offset, null);
    }
}
