// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class AdContentView {
    public MediaPlaybackState getPlaybackState() {
        return null;
    }

    public boolean isVideoEnabled() {
        return false;
    }

    public void applyOptions(AdOptions options) {
    }
}
