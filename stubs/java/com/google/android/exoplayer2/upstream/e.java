// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): DataSpec under its shrunk name e.
package com.google.android.exoplayer2.upstream;

public final class e {
}
