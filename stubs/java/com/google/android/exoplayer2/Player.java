// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the Player interface with its listener in the shrunk form the callers override.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

import unnamed.b03;
import unnamed.bb3;
import unnamed.ka;
import unnamed.qf0;
import unnamed.t42;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(Listener listener);

    void prepare();

    int getPlaybackState();

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(int mediaItemIndex, long positionMs);

    /**
     * Every method has a default. The player calls onPlaybackStateChanged, onIsPlayingChanged and
     * onPlayerError; each passes on to its shrunk name (A, p0, v), which some callers override
     * instead. The rest are no-ops under the shrunk names those callers override.
     */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
            A(playbackState);
        }

        default void onIsPlayingChanged(boolean isPlaying) {
            p0(isPlaying);
        }

        default void onPlayerError(PlaybackException error) {
            v(error);
        }

        default void a(boolean skipSilenceEnabled) {}
        default void b(bb3 videoSize) {}
        default void d(t42 playbackParameters) {}
        default void e(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void f(int reason) {}
        default void g(boolean enabled) {}
        default void l(int playbackSuppressionReason) {}
        default void m(List metadata) {}
        default void n(ka audioAttributes) {}
        default void r(TrackGroupArray trackGroups, b03 trackSelections) {}
        default void t(boolean isLoading) {}
        default void u() {}
        // onPlayerError
        default void v(PlaybackException error) {}
        default void w(Commands availableCommands) {}
        default void x(Timeline timeline, int reason) {}
        default void y(float volume) {}
        default void z(int audioSessionId) {}
        // onPlaybackStateChanged
        default void A(int playbackState) {}
        default void C(MediaMetadata mediaMetadata) {}
        default void F(boolean shuffleModeEnabled) {}
        default void G(Metadata metadata) {}
        default void H(Player player, Events events) {}
        default void K(int volume, boolean muted) {}
        default void L(boolean playWhenReady, int playbackState) {}
        default void P(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
        default void R() {}
        default void S(MediaItem mediaItem, int reason) {}
        default void U(List cues) {}
        default void d0(qf0 deviceInfo) {}
        default void e0(boolean playWhenReady, int reason) {}
        default void f0(int width, int height) {}
        default void j0(PlaybackException error) {}
        default void n0(MediaMetadata mediaMetadata) {}
        // onIsPlayingChanged
        default void p0(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
    }

    final class Events {
    }

    final class PositionInfo {
    }

    final class Commands {
    }
}
