// Stand-in for the YouTube Android Player API (not served): the player interface and its listeners.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    int getCurrentTimeMillis();

    int getDurationMillis();

    void cueVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }

    /**
     * Only four reasons exist here, while the YouTube Player API's ErrorReason also has others,
     * such as EMBEDDING_DISABLED.
     */
    enum ErrorReason {
        NETWORK_ERROR,
        NOT_PLAYABLE,
        UNEXPECTED_SERVICE_DISCONNECTION,
        UNKNOWN
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
