// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package unnamed;

import android.net.Uri;
import java.util.List;

/**
 * Every getter here gives null or false, whereas the library's native ad returns the assets it
 * loaded.
 */
public class NativeAd {
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public List<Image> getImages() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public static class Image {
        public Uri getUri() {
            return null;
        }
    }

    public static class MediaContent {
        public boolean hasVideoContent() {
            return false;
        }
    }
}
