// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the track selection interface under its shrunk name and member names, as BaseTrackSelection implements it.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

import unnamed.Chunk;
import unnamed.MediaChunkTask;

public interface b {
    void a();

    TrackGroup c();

    int d();

    void e();

    boolean f(long playbackPositionUs, Chunk loadingChunk, List queue);

    boolean g(int index, long blacklistDurationMs);

    boolean h(int index, long nowMs);

    void i(boolean playWhenReady);

    Format j(int index);

    int k(int index);

    int l(long playbackPositionUs, List<? extends MediaChunkTask> queue);

    int length();

    int m(Format format);

    int n();

    Format o();

    void q(float playbackSpeed);

    void s();

    void t();

    int u(int indexInTrackGroup);
}
