// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): Player under its shrunk name q; q.e is Player.Listener.
package com.google.android.exoplayer2;

public final class q {
    public interface e extends Player.Listener {
    }
}
