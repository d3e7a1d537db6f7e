// Stand-in for the YouTube Android Player API (not served): YouTubePlayerSupportFragment; it reports a ready player that plays nothing.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The player it hands out cues a video as one of no length: play reports the video started and at
 * once ended.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // This always reports success, posted to the main looper with wasRestored false, while the
        // real fragment can instead call onInitializationFailure.
        handler.post(() -> listener.onInitializationSuccess(this, new EmptyPlayer(), false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout stands where the real fragment shows the player.
        return new FrameLayout(inflater.getContext());
    }

    private final class EmptyPlayer implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private boolean playing;

        @Override
        public int getCurrentTimeMillis() {
            return 0;
        }

        @Override
        public int getDurationMillis() {
            return 0;
        }

        @Override
        public void cueVideo(String videoId) {
            // Only onLoading and onLoaded ever follow a cue here, never onError.
            handler.post(() -> {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                }
            });
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void play() {
            playing = true;
            handler.post(() -> {
                if (playbackListener != null) playbackListener.onPlaying();
                if (stateListener != null) stateListener.onVideoStarted();
                playing = false;
                if (playbackListener != null) playbackListener.onStopped();
                if (stateListener != null) stateListener.onVideoEnded();
            });
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.onPaused();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void release() {
            stateListener = null;
            playbackListener = null;
            playing = false;
        }
    }
}
