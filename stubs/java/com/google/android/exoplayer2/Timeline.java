// Stand-in for ExoPlayer 2 (not served): Timeline, passed to listener methods only.
package com.google.android.exoplayer2;

public final class Timeline {
}
