/*
 * Keeps a WebView on an exact list of URLs. When a page starts or finishes at any URL not in the
 * list, an empty HTML page replaces it and loading stops. Link navigation is loaded in the same
 * view.
 */
package in.dortarix.mystique;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DUIWebViewClient extends WebViewClient {

  private String[] allowedUrls;

  public DUIWebViewClient(String[] allowedUrls) {
    super();
    this.allowedUrls = allowedUrls;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    boolean match = false;
    for (String allowedUrl :
      allowedUrls) {
      if (url.equals(allowedUrl)) {
        match = true;
        break;
      }
    }
    if (!match) {
      view.loadDataWithBaseURL(
        "http://app.example",
        "<html></html>",
        "text/html",
        "utf-8",
        null
      );
      view.stopLoading();
    }
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    boolean match = false;
    for (String allowedUrl :
      allowedUrls) {
      if (url.equals(allowedUrl)) {
        match = true;
        break;
      }
    }
    if (!match) {
      view.loadDataWithBaseURL(
        "http://app.example",
        "<html></html>",
        "text/html",
        "utf-8",
        null
      );
      view.stopLoading();
    }
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true after loadUrl keeps navigation in this view, and the new load passes through
    // the allowlist check in onPageStarted again.
    view.loadUrl(url);
    return true;
  }
}
