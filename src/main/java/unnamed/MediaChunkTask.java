/*
 * Abstract base for media chunks that store the index of their chunk. The constructor hands the
 * data source, spec, format and time range to the superclass, then keeps the index. That index is
 * used to work out the next chunk's index, and subclasses must supply isLastChunk.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public abstract class MediaChunkTask extends DataChunk {
    public final long lastChunkIndex;

    public MediaChunkTask(com.google.android.exoplayer2.upstream.c dataSource, com.google.android.exoplayer2.upstream.e dataSpec, Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long lastChunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        com.google.android.exoplayer2.util.a_2.e(trackFormat);
        this.lastChunkIndex = lastChunkIndex;
    }

    // -1 stays -1 (no index)
    public long getNextChunkIndex() {
        long j = this.lastChunkIndex;
        // With lastChunkIndex 4 this returns 5.
        return j != -1 ? 1 + j : -1;
    }

    /**
     * Left to each subclass; no default is given here.
     */
    public abstract boolean isLastChunk();
}
