/*
 * Supplies WebView-related objects for API level 21 and up by overriding BaseApiLevelHelper: the
 * cookie manager, a web view client, a full WebResourceResponse and the Material alert dialog
 * theme.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

@TargetApi(21)
public class ApiLevelWebViewHelper extends BaseApiLevelHelper {
    @Override
    public final CookieManager getCookieManager(Context context) {
        // Returns null without touching CookieManager when WebViewChecks says to skip it, so
        // callers must handle a null result.
        if (WebViewChecks.shouldSkipCookieManager()) {
            return null;
        }
        // Any Throwable from getInstance is logged, reported under the tag
        // ApiLevelUtil.getCookieManager and turned into a null result instead of propagating.
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            AdLog.error("Failed to obtain CookieManager.", th);
            AdRuntime.getReporter().report(th, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    @Override
    public final com.google.android.gms.internal.ads.dg createWebViewClient(AdHost adHost, AdWebViewOptions options, boolean enabled) {
        return new AdWebViewClient(adHost, options, enabled);
    }

    @Override
    public final WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> headers, InputStream data) {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, headers, data);
    }

    @Override
    public final int getAlertDialogTheme() {
        return android.R.style.Theme_Material_Dialog_Alert;
    }
}
