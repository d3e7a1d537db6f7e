package unnamed;

import android.widget.ProgressBar;

import com.seltevex.android.sdk.proview.R;
import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

/**
 * Shows the page's loading progress in the web view's progress bar.
 */
public final class WebViewChromeListener {
    public final WebViewActivity activity;

    public WebViewChromeListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(int progress) {
        ((ProgressBar) activity.findCachedView(R.id.progressBar)).setProgress(progress);
    }
}
