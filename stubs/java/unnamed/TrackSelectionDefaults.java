// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): the default bodies of track selection methods.
package unnamed;

import com.google.android.exoplayer2.trackselection.b;

import java.util.List;

public final class TrackSelectionDefaults {
    public static boolean shouldCancelChunkLoad(b selection, long playbackPositionUs, Chunk loadingChunk, List queue) {
        return false;
    }

    public static void onPlayWhenReadyChanged(b selection, boolean playWhenReady) {
    }

    public static void onDiscontinuity(b selection) {
    }

    public static void onRebuffer(b selection) {
    }
}
