// Stand-in for ExoPlayer 2 (not served): Player under its shrunk name q; q.e is Player.Listener.
package com.google.android.exoplayer2;

public final class q {
    public interface e extends Player.Listener {
    }
}
