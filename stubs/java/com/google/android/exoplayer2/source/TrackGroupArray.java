// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): TrackGroupArray, passed to listener methods only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
