// Stand-in for ExoPlayer 2 (not served): the conditions a download needs.
package com.google.android.exoplayer2.scheduler;

public final class Requirements {
}
