package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements com.google.android.exoplayer2.trackselection.b {

    /**
     * Cached hash code, zero until computed.
     */
    public int hashCode;
    /**
     * The selected {@link TrackGroup}.
     */
    public final TrackGroup trackGroup;
    /**
     * The number of selected tracks within the {@link TrackGroup}. Always greater than zero.
     */
    public final int trackCount;
    /**
     * The indices of the selected tracks in {@link #trackGroup}, in order of decreasing bandwidth.
     */
    public final int[] tracks;
    /**
     * The {@link Format}s of the selected tracks, in order of decreasing bandwidth.
     */
    public final Format[] formats;
    /** Index<->blacklist time cache */
    public final long[] blacklistUntil;

    /**
     * @param group The {@link TrackGroup}.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *     empty. May be in any order.
     */
    public BaseTrackSelection(TrackGroup group, int... tracks) {
        // Delegates with type 0.
        this(group, tracks, 0);
    }

    /**
     * @param group The {@link TrackGroup}.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *     empty. May be in any order.
     */
    public BaseTrackSelection(TrackGroup group, int[] tracks, int type) {
        // An empty track list fails here, before any field is set.
        Assertions.checkArgument(tracks.length > 0);
        this.trackGroup = Assertions.checkNotNull(group);
        this.trackCount = tracks.length;
        this.formats = new Format[trackCount];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        // Sorts formats by h in descending order, which fixes the order of tracks below.
        Arrays.sort(formats, (a, b) -> compareFormats(a, b));
        this.tracks = new int[trackCount];
        for (int i = 0; i < trackCount; i++) {
            // Indices are recovered from the sorted formats; the original order of the argument is
            // not kept.
            this.tracks[i] = group.indexOf(formats[i]);
        }
        blacklistUntil = new long[trackCount];
    }

    public static int compareFormats(Format a, Format b) {
        return b.h - a.h;
    }

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public void e() {
        // Do nothing.
    }

    @Override
    public final TrackGroup c() {
        return trackGroup;
    }

    @Override
    public final int length() {
        return tracks.length;
    }

    @Override
    public final Format j(int index) {
        return formats[index];
    }

    @Override
    public final int k(int index) {
        return tracks[index];
    }

    @Override
    public final int m(Format format) {
        for (int i = 0; i < trackCount; i++) {
            // Compares by reference, so an equal but distinct Format returns -1.
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int u(int track) {
        for (int i = 0; i < trackCount; i++) {
            if (tracks[i] == track) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Format o() {
        // d() must lie in [0, length()).
        return formats[d()];
    }

    @Override
    public final int n() {
        return tracks[d()];
    }

    @Override
    public int l(long playbackPositionUs, List<? extends MediaChunkTask> queue) {
        // Keeping the whole queue is the default.
        return queue.size();
    }

    @Override
    public boolean g(int index, long blacklistDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        boolean canBlacklist = h(index, nowMs);
        // Blacklisting is allowed if this track is already blacklisted or some other track is not,
        // so the last usable track is never blacklisted.
        for (int i = 0; i < trackCount && !canBlacklist; i++) {
            canBlacklist = i != index && !h(i, nowMs);
        }
        if (!canBlacklist) {
            return false;
        }
        // Math.max keeps a later expiry, so a shorter request never shortens an existing one.
        blacklistUntil[index] =
                Math.max(
                        blacklistUntil[index],
                        com.google.android.exoplayer2.util.f.b(nowMs, blacklistDurationMs, Long.MAX_VALUE));
        return true;
    }

    @Override
    public boolean h(int index, long nowMs) {
        // Strictly greater, so the blacklist has ended once nowMs reaches the stored time.
        return blacklistUntil[index] > nowMs;
    }

    @Override
    public int hashCode() {
        // A hash that computes to 0 is recomputed on every call.
        if (hashCode == 0) {
            // Uses the group's identity hash because equals compares groups by reference.
            hashCode = 31 * System.identityHashCode(trackGroup) + Arrays.hashCode(tracks);
        }
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return trackGroup == other.trackGroup && Arrays.equals(tracks, other.tracks);
    }

    @Override
    public boolean f(long playbackPositionUs, Chunk loadingChunk, List queue) {
        return TrackSelectionDefaults.shouldCancelChunkLoad(this, playbackPositionUs, loadingChunk, queue);
    }

    @Override
    public void i(boolean playWhenReady) {
        TrackSelectionDefaults.onPlayWhenReadyChanged(this, playWhenReady);
    }

    @Override
    public void q(float playbackSpeed) {}

    @Override
    public void s() {
        TrackSelectionDefaults.onDiscontinuity(this);
    }

    @Override
    public void t() {
        TrackSelectionDefaults.onRebuffer(this);
    }
}
