// Stand-in for ExoPlayer 2 (not served): DataSource under its shrunk name c.
package com.google.android.exoplayer2.upstream;

public interface c {
}
