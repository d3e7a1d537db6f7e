// Stand-in for ExoPlayer 2 (not served): DataSpec under its shrunk name e.
package com.google.android.exoplayer2.upstream;

public final class e {
}
