/*
 * Click listener that loads the owning WebViewActivity's current url into its webView on each
 * click.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.seltevex.android.sdk.proview.R;
import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

public final class LoadUrlClickListener
        implements View.OnClickListener
{
    public final WebViewActivity activity;

    @Override
    public final void onClick(View paramView)
    {
        ((WebView)this.activity.findCachedView(R.id.webView)).loadUrl(this.activity.url);
    }

    /**
     * The activity is kept so each click reads its url field at click time, not at construction.
     */
    public LoadUrlClickListener(WebViewActivity paramWebViewActivity)
    {
        this.activity = paramWebViewActivity;
    }
}
