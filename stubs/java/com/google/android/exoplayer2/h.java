// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): ExoPlayer under its shrunk name h, as some callers declare it.
package com.google.android.exoplayer2;

public interface h extends ExoPlayer {
}
