// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import com.google.android.gms.internal.ads.dg;
import java.io.InputStream;
import java.util.Map;

public class BaseApiLevelHelper {
    public CookieManager getCookieManager(Context context) {
        return null;
    }

    public dg createWebViewClient(AdHost adHost, AdWebViewOptions options, boolean enabled) {
        return null;
    }

    public WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode,
            String reasonPhrase, Map<String, String> headers, InputStream data) {
        return null;
    }

    public int getAlertDialogTheme() {
        return 0;
    }
}
