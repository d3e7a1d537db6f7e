// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): DataSource under its shrunk name c.
package com.google.android.exoplayer2.upstream;

public interface c {
}
