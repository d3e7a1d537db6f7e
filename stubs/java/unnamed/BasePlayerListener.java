// Stand-in for android-youtube-player (core 10.x API not served): AbstractYouTubePlayerListener, every callback empty.
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public abstract class BasePlayerListener {
    public void onReady(VideoPlayer youTubePlayer) {
    }

    public void onStateChange(VideoPlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    public void onError(VideoPlayer youTubePlayer, PlayerConstants.PlayerError error) {
    }

    public void onCurrentSecond(VideoPlayer youTubePlayer, float second) {
    }

    public void onVideoDuration(VideoPlayer youTubePlayer, float duration) {
    }
}
