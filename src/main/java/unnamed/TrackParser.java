/*
 * Marks sample boundaries and emits one record per completed sample to outputSink. Before each
 * onSample, setPosition must store the current position value, the state and the time. When that
 * state is 9, onSample closes the sample opened at the previous type-9 boundary by passing its
 * time, key flag, size and offset to outputSink.b, then opens a new one. Between boundaries, the
 * key flag accumulates. addProgram and addStream fill id-keyed tables.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackParser {
    public final byte[] scratchBuffer;
    /**
     * False until the first type-9 boundary and again after reset, so the next boundary only opens
     * a sample instead of emitting one.
     */
    public boolean started;
    public int state;
    public long timeUs;
    public long lastTimeUs;
    public long lastSampleTimeUs;
    public long pcrTimeUs;
    public boolean keyFrame;
    public final com.google.android.gms.internal.ads.uz outputSink;
    public final SparseArray<SequenceParameterSet> programs;
    public final SparseArray<PictureParameterSet> streams;

    public TrackParser(com.google.android.gms.internal.ads.uz sink, boolean keyframeFlag, boolean accessUnitFlag) {
        this.outputSink = sink;

        this.programs = new SparseArray<>();
        this.streams = new SparseArray<>();
        new SliceHeader(null);
        new SliceHeader(null);
        scratchBuffer = new byte[128];
        new NalBitReader(this.scratchBuffer, 0, 0);
        this.started = false;
    }

    public final void addProgram(SequenceParameterSet sequenceParameterSet) {
        // SparseArray.append replaces the entry when the id is already present.
        programs.append(sequenceParameterSet.id, sequenceParameterSet);
    }

    public final void addStream(PictureParameterSet pictureParameterSet) {
        streams.append(pictureParameterSet.id, pictureParameterSet);
    }

    public final void reset() {
        // The next type-9 boundary will open a sample without emitting one.
        started = false;
    }

    public final void setPosition(long timeUs, int state, long lastTimeUs) {
        this.state = state;
        this.lastTimeUs = lastTimeUs;
        this.timeUs = timeUs;
    }

    public final boolean onSample(long position, int offset, boolean output, boolean randomAccess) {
        if (this.state == 9) {
            // Example: lastSampleTimeUs 1000, timeUs 1500, position 1600 and offset 4 give a size
            // of 500 and an offset of 4 + 100 = 104. The flag is 1 only when keyFrame is set.
            if (output && this.started) {
                long currentTime = this.timeUs;
                this.outputSink.b(
                        this.pcrTimeUs,
                        0 | (this.keyFrame ? 1 : 0),
                        (int) (currentTime - this.lastSampleTimeUs),
                        offset + ((int) (position - currentTime)),
                        null
                );
            }
            // The new sample starts at this boundary and takes its time from the lastTimeUs set by
            // setPosition.
            this.lastSampleTimeUs = this.timeUs;
            this.pcrTimeUs = this.lastTimeUs;
            this.keyFrame = false;
            this.started = true;
        }
        boolean wasKeyFrame = this.keyFrame;
        int currentState = this.state;
        // The flag stays set once state 5, or state 1 with randomAccess, is seen, until the next
        // type-9 boundary clears it.
        return this.keyFrame = wasKeyFrame | (currentState == 5
                || (randomAccess && currentState == 1));
    }
}
