// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the ExoPlayer interface, a Player with a playlist.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    void addMediaItem(MediaItem mediaItem);

    void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems);
}
