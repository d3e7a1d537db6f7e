// Stand-in for the YouTube Android Player API (not served): YouTubePlayerSupportFragment under its shrunk name; it reports a ready player that plays nothing.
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
 * w() is newInstance(), v(key, listener) is initialize. The player it hands out loads a video as
 * one of no length: play reports the video started and at once ended.
 */
public class a_2 extends Fragment implements YouTubePlayer.d {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static a_2 w() {
        return new a_2();
    }

    public void v(String developerKey, YouTubePlayer.a_2 listener) {
        handler.post(() -> listener.a(this, new EmptyPlayer(), false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    private final class EmptyPlayer implements YouTubePlayer {
        private YouTubePlayer.c stateListener;
        private YouTubePlayer.b playbackListener;
        private boolean playing;

        @Override
        public int a() {
            return 0;
        }

        @Override
        public int g() {
            return 0;
        }

        @Override
        public void b(String videoId) {
            handler.post(() -> {
                if (stateListener != null) {
                    stateListener.a();
                    stateListener.onLoaded(videoId);
                }
            });
        }

        @Override
        public void d(boolean show) {
        }

        @Override
        public void e(PlayerStyle style) {
        }

        @Override
        public void c(YouTubePlayer.c listener) {
            stateListener = listener;
        }

        @Override
        public void f(YouTubePlayer.b listener) {
            playbackListener = listener;
        }

        @Override
        public void play() {
            playing = true;
            handler.post(() -> {
                if (playbackListener != null) playbackListener.d();
                if (stateListener != null) stateListener.b();
                playing = false;
                if (playbackListener != null) playbackListener.c();
                if (stateListener != null) stateListener.c();
            });
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.b();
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
