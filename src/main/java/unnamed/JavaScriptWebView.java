package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class JavaScriptWebView extends BaseWebView {

    /**
     * Enables JavaScript on the given WebView if it is off, then hands the view to the base class.
     *
     * @param webView : {@link WebView} : view to work with.
     **/
    @SuppressLint("SetJavaScriptEnabled")

    public JavaScriptWebView(WebView webView) {
        // JavaScript is turned on before the base class receives the view. A view that already has
        // it on is left as is.
        if (!webView.getSettings().getJavaScriptEnabled())
            webView.getSettings().setJavaScriptEnabled(true);
        attachWebView(webView);
    }
}
