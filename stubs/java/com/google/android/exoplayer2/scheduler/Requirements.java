// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the conditions a download needs.
package com.google.android.exoplayer2.scheduler;

public final class Requirements {
}
