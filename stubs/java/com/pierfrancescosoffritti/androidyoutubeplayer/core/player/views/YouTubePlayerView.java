// Stand-in for android-youtube-player (core 10.x API not served): a plain FrameLayout that reports a ready player which plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePlayerListener;
import unnamed.VideoPlayer;

/**
 * c(listener) is the shrunk addYouTubePlayerListener and d() the shrunk enterFullScreen. A loaded
 * video has no length: it reports duration 0 and ends at once.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BasePlayerListener> listeners = new ArrayList<>();
    private final PlayerUiController uiController = new PlayerUiController();
    private final VideoPlayer player = new VideoPlayer() {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            handler.post(() -> {
                for (BasePlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onVideoDuration(this, 0f);
                    listener.onStateChange(this, PlayerConstants.PlayerState.ENDED);
                }
            });
        }

        // Does nothing here, unlike the library, which pauses playback.
        @Override
        public void pause() {
        }
    };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    // enterFullScreen
    public void d() {
    }

    // addYouTubePlayerListener
    public boolean c(BasePlayerListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onReady(player);
        });
        return true;
    }

    /**
     * Drops listeners and pending callbacks only; the library's release also tears down its
     * WebView player.
     */
    public void release() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
