// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): a player that plays no sound; it keeps the playlist and its state and reports them to listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare reports buffering then ready. play reports playing; each item "plays" for
 * ITEM_DURATION_MS, then the player pauses there (pause at end of items) or moves on, and the end
 * of the last item reports ended. Listeners are called on the main looper, as the player posts them.
 */
public class SimpleExoPlayer implements h {
    public static final long ITEM_DURATION_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MediaItem> items = new ArrayList<>();
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable itemEnd = this::onItemEnd;
    private boolean pauseAtEndOfMediaItems;
    private boolean playing;
    private int state = STATE_IDLE;
    private int index;

    SimpleExoPlayer(Context context) {
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        items.add(mediaItem);
    }

    @Override
    public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
        this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare() {
        if (state != STATE_IDLE) return;
        if (items.isEmpty()) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        handler.removeCallbacks(itemEnd);
        index = mediaItemIndex;
        if (state == STATE_ENDED) setState(STATE_READY);
        if (playing) handler.postDelayed(itemEnd, ITEM_DURATION_MS);
    }

    @Override
    public void play() {
        if (playing || state != STATE_READY) return;
        setPlaying(true);
        handler.postDelayed(itemEnd, ITEM_DURATION_MS);
    }

    @Override
    public void pause() {
        handler.removeCallbacks(itemEnd);
        if (playing) setPlaying(false);
    }

    @Override
    public void stop() {
        pause();
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacks(itemEnd);
        listeners.clear();
        playing = false;
        state = STATE_IDLE;
    }

    private void onItemEnd() {
        if (pauseAtEndOfMediaItems) {
            setPlaying(false);
        } else if (index + 1 < items.size()) {
            index++;
            handler.postDelayed(itemEnd, ITEM_DURATION_MS);
        } else {
            setPlaying(false);
            setState(STATE_ENDED);
        }
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        handler.post(() -> {
            for (Player.Listener listener : listeners) listener.onIsPlayingChanged(playing);
        });
    }

    private void setState(int state) {
        this.state = state;
        handler.post(() -> {
            for (Player.Listener listener : listeners) listener.onPlaybackStateChanged(state);
        });
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    /**
     * The Builder under its shrunk name; z() is build().
     */
    public static class b extends Builder {
        public b(Context context) {
            super(context);
        }

        public SimpleExoPlayer z() {
            return build();
        }
    }
}
