// Stand-in for ExoPlayer 2 (not served): MediaMetadata, passed to listener methods only.
package com.google.android.exoplayer2;

public final class MediaMetadata {
}
