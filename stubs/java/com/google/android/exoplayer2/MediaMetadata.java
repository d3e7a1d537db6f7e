// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): MediaMetadata, passed to listener methods only.
package com.google.android.exoplayer2;

public final class MediaMetadata {
}
