// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the base of a media chunk, built from its source, spec and format.
package unnamed;

import com.google.android.exoplayer2.Format;

public abstract class DataChunk {
    public DataChunk(com.google.android.exoplayer2.upstream.c dataSource, com.google.android.exoplayer2.upstream.e dataSpec, int type,
            Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
    }
}
