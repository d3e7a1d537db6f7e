// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.cast.framework.media.ImageHints;

public class ImageFetcher {
    public ImageFetcher(Context context, ImageHints hints) {
    }

    public void fetch(Uri uri) {
    }

    public void setCallback(AdImageFetchCallback callback) {
    }

    public void clear() {
    }
}
