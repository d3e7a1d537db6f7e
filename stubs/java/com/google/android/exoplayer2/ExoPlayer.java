// Stand-in for ExoPlayer 2 (not served): the ExoPlayer interface, a Player with a playlist.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    void addMediaItem(MediaItem mediaItem);

    void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems);
}
