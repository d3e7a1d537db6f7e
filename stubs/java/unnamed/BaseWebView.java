// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

import android.webkit.WebView;

public abstract class BaseWebView {
    public void attachWebView(WebView webView) {
    }
}
