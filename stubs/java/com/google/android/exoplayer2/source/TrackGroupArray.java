// Stand-in for ExoPlayer 2 (not served): TrackGroupArray, passed to listener methods only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
