package unnamed;

import android.view.View;

import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

/**
 * Close icon of the web view's toolbar.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
