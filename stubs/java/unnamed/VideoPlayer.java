// Stand-in for android-youtube-player (core 10.x API not served): YouTubePlayer, the player a listener is handed.
package unnamed;

public interface VideoPlayer {
    void loadVideo(String videoId, float startSeconds);

    void pause();
}
