package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

/**
 * Close icon of the web view's toolbar, and the back arrow of the photo zoom, which goes back.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final Fragment fragment;

    public CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public CloseClickListener(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.finish();
        } else {
            fragment.requireActivity().onBackPressed();
        }
    }
}
