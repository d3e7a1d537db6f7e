// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): more empty default bodies of Player.Listener methods the callers delegate to.
package unnamed;

import com.google.android.exoplayer2.Player;

import java.util.List;

public final class PlayerEventHelperV2 {
    public static void e(Player.Listener listener, boolean enabled) {}
    public static void n(Player.Listener listener, boolean playWhenReady, int playbackState) {}
    public static void p(Player.Listener listener, int playbackSuppressionReason) {}
    public static void s(Player.Listener listener) {}
    public static void u(Player.Listener listener, List metadata) {}
}
