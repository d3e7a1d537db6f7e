// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): the empty default body of the old video-size listener method.
package unnamed;

import com.google.android.exoplayer2.Player;

public final class VideoSizeHelper {
    public static void a(Player.Listener listener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
}
