/*
 * Web chrome client of WebViewActivity: progress updates go to an optional listener, and a page's
 * file input opens the system chooser. The page's pending callback waits in filePathCallback until
 * the activity's result supplies the picked file.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

/**
 * Chrome client of the web view: reports progress to its listener and answers a page's file input
 * through a chooser (request 2002, answered in WebViewActivity.onActivityResult).
 */
public final class ChromeClient extends WebChromeClient {
    public final WebViewActivity activity;
    /**
     * May stay null; progress then only reaches the base class.
     */
    public WebViewChromeListener webViewChromeListener;
    public ValueCallback<Uri[]> filePathCallback;
    public String cameraUri;

    public ChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webViewChromeListener != null) {
            webViewChromeListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A chooser still waiting from an earlier request is answered with null, which cancels it,
        // before the new callback replaces it.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        chooser.addCategory(Intent.CATEGORY_OPENABLE);
        chooser.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(chooser, null), 2002);
        // Returning true tells the web view that this client will answer the callback.
        return true;
    }
}
