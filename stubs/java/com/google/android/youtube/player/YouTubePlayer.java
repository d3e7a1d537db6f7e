// Stand-in for the YouTube Android Player API (not served): the player interface in the shrunk form the callers use.
package com.google.android.youtube.player;

/**
 * a = getCurrentTimeMillis, g = getDurationMillis, b = loadVideo, d = setShowFullscreenButton,
 * e = setPlayerStyle, c = setPlayerStateChangeListener, f = setPlaybackEventListener.
 */
public interface YouTubePlayer {
    int a();

    int g();

    void b(String videoId);

    void d(boolean show);

    void e(PlayerStyle style);

    void c(c listener);

    void f(b listener);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }

    enum ErrorReason {
        NETWORK_ERROR,
        NOT_PLAYABLE,
        UNEXPECTED_SERVICE_DISCONNECTION,
        UNKNOWN
    }

    // Provider
    interface d {
    }

    // OnInitializedListener: a = onInitializationSuccess, b = onInitializationFailure
    interface a_2 {
        void a(d provider, YouTubePlayer player, boolean wasRestored);

        void b(d provider, YouTubeInitializationResult error);
    }

    // PlayerStateChangeListener: a = onLoading, b = onVideoStarted, c = onVideoEnded, d = onAdStarted, e = onError
    interface c {
        void a();

        void onLoaded(String videoId);

        void b();

        void c();

        void d();

        void e(ErrorReason reason);
    }

    // PlaybackEventListener: a = onBuffering, b = onPaused, c = onStopped, d = onPlaying, e = onSeekTo
    interface b {
        void a(boolean isBuffering);

        void b();

        void c();

        void d();

        void e(int newPositionMillis);
    }
}
