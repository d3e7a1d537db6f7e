// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the empty default bodies of Player.Listener methods, as the desugared companion the callers delegate to.
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class PlayerEventHelper {
    public static void a(Player.Listener listener, ka audioAttributes) {}
    public static void b(Player.Listener listener, int audioSessionId) {}
    public static void c(Player.Listener listener, Player.Commands availableCommands) {}
    public static void d(Player.Listener listener, List cues) {}
    public static void e(Player.Listener listener, qf0 deviceInfo) {}
    public static void f(Player.Listener listener, int volume, boolean muted) {}
    public static void g(Player.Listener listener, Player player, Player.Events events) {}
    public static void h(Player.Listener listener, boolean isLoading) {}
    public static void j(Player.Listener listener, MediaItem mediaItem, int reason) {}
    public static void k(Player.Listener listener, MediaMetadata mediaMetadata) {}
    public static void l(Player.Listener listener, Metadata metadata) {}
    public static void m(Player.Listener listener, boolean playWhenReady, int reason) {}
    public static void n(Player.Listener listener, t42 playbackParameters) {}
    public static void p(Player.Listener listener, int reason) {}
    public static void r(Player.Listener listener, PlaybackException error) {}
    public static void s(Player.Listener listener, MediaMetadata mediaMetadata) {}
    public static void t(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
    public static void u(Player.Listener listener) {}
    public static void v(Player.Listener listener, int repeatMode) {}
    public static void w(Player.Listener listener, boolean shuffleModeEnabled) {}
    public static void x(Player.Listener listener, boolean skipSilenceEnabled) {}
    public static void y(Player.Listener listener, int width, int height) {}
    public static void z(Player.Listener listener, Timeline timeline, int reason) {}
    public static void A(Player.Listener listener, TrackGroupArray trackGroups, b03 trackSelections) {}
    public static void B(Player.Listener listener, bb3 videoSize) {}
    public static void C(Player.Listener listener, float volume) {}
}
