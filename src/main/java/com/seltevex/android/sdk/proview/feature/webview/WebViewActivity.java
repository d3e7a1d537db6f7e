/*
 * Shows a titled in-app browser page. Companion.start packs the url, title and JavaScript flag
 * into an Intent, and onCreate reads them back, configures the WebView with ProgressWebViewClient
 * and a ChromeClient, then calls loadInitialUrl. One particular url is held back until storage
 * permission is present and is loaded from onPermissionGranted. File picks started by the
 * ChromeClient come back through onActivityResult, which hands the chosen Uri to the client's
 * pending callback. Views are looked up through findCachedView, which remembers each result by id.
 */
package com.seltevex.android.sdk.proview.feature.webview;

import app.proview.permission.StoragePermissionActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.ChromeClient;
import unnamed.CloseClickListener;
import unnamed.ImageHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadUrlClickListener;
import unnamed.Logger;
import unnamed.PermissionDialog;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.WebViewChromeListener;

public final class WebViewActivity extends StoragePermissionActivity {
    /**
     * Empty until onCreate copies the urlToOpen extra; both loadInitialUrl and onPermissionGranted
     * load whatever this holds.
     */
    public String url = "";
    /**
     * Stays false unless the javascript extra says otherwise; onCreate applies it to the WebView
     * settings.
     */
    public boolean javascriptEnabled;
    /**
     * Created in onCreate and read by onActivityResult for the pending file callback and the
     * stored camera uri.
     */
    public ChromeClient chromeClient;
    /**
     * Created lazily by findCachedView and keyed by boxed view id.
     */
    public HashMap viewCache;
    public static final Companion Companion = new Companion();

    public final void loadInitialUrl() {
        // the support page is only loaded once storage permission is granted
        if (Intrinsics.areEqual(this.url, "https://helpdesk.example/support/tickets/new")) {
            // If permission is already held, the page goes straight through onPermissionGranted;
            // otherwise the request is sent with request code 4 and nothing is loaded here.
            String[] permissions = PermissionNames.storagePermissions;
            if (PermissionHelper.hasSelfPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
                this.onPermissionGranted();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 4);
            }
        } else {
            // Any other url loads immediately.
            WebView webView = (WebView) this.findCachedView(R.id.webView);
            webView.loadUrl(this.url);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.proview_activity_web_view);
        Intent intent = this.getIntent();
        // Both url and title are required; if either extra is missing, a short toast is shown and
        // the activity finishes.
        if (intent != null) {
            String url = intent.getStringExtra("urlToOpen");
            String title = intent.getStringExtra("title");
            if (url != null && title != null) {
                this.url = url;
                // The javascript extra is read only on this branch, so the field keeps false
                // otherwise.
                this.javascriptEnabled = intent.getBooleanExtra("javascript", false);
                int toolbarId = R.id.toolbarWebViewSettings;
                View toolbar = this.findCachedView(toolbarId);
                Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbarWebViewSettings");
                TextView toolbarTitle = (AppCompatTextView) toolbar.findViewById(R.id.toolbarTitle);
                Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbarWebViewSettings.toolbarTitle");
                toolbarTitle.setText(title);
                // The close icon in the toolbar is swapped for the left chevron drawable.
                toolbar = this.findCachedView(toolbarId);
                Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbarWebViewSettings");
                ((AppCompatImageView) toolbar.findViewById(R.id.ivClose)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.proview_ic_chevron_left_white_24dp));
            } else {
                String message = this.getString(R.string.proview_can_t_open_try_again);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.proview_can_t_open_try_again)");

                // A toast failure is logged so that it cannot stop the finish that follows.
                try {
                    Toast.makeText(this, message, 0).show();
                } catch (Exception e) {
                    Logger.error(e);
                }

                this.finish();
            }
        }

        // The listener is set on the client before the client is handed to the WebView.
        this.chromeClient = new ChromeClient(this);
        this.chromeClient.webViewChromeListener = new WebViewChromeListener(this);

        WebView webView = (WebView) this.findCachedView(R.id.webView);
        webView.getSettings().setDomStorageEnabled(true);
        // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, which lets a secure page load
        // some insecure content as the system WebView decides.
        webView.getSettings().setMixedContentMode(2);
        // JavaScript follows the flag read from the intent, so this must run after the extras are
        // processed.
        webView.getSettings().setJavaScriptEnabled(this.javascriptEnabled);
        webView.setWebViewClient(new ProgressWebViewClient());
        webView.setWebChromeClient(this.chromeClient);

        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        // A maximum of 100 matches the 0 and 100 values that the page client sets when a page
        // starts and finishes.
        progressBar.setMax(100);
        View toolbar = this.findCachedView(R.id.toolbarWebViewSettings);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbarWebViewSettings");
        toolbar.findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this));
        View errorLayout = this.findCachedView(R.id.webViewErrorLayout);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "webViewErrorLayout");
        // Retry is wired once here; onPageStarted hides the error layout again when the reload
        // begins.
        errorLayout.findViewById(R.id.btnRetry).setOnClickListener(new LoadUrlClickListener(this));
        // Loading runs last so that the clients and listeners above are attached before the first
        // page event.
        this.loadInitialUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results stay null for a cancelled or unrelated result, and the callback then receives
        // null.
        Uri[] results = null;
        ChromeClient client = this.chromeClient;
        // Below API 21, or with no client, nothing is delivered.
        if (client != null && Build.VERSION.SDK_INT >= 21) {
            // -1 is Activity.RESULT_OK; only request code 2002 counts as a file pick.
            if (resultCode == -1 && requestCode == 2002) {
                if (client.filePathCallback == null) {
                    return;
                }

                // With no data intent, the uri stored in the client's cameraUri is used instead,
                // if one is set.
                if (data == null) {
                    String cameraUri = client.cameraUri;
                    if (cameraUri != null) {
                        Uri uri = Uri.parse(cameraUri);
                        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(mCM)");
                        results = new Uri[]{uri};
                    }
                } else {
                    // Otherwise the picked item's data string becomes the single result.
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        Uri uri = Uri.parse(dataString);
                        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(dataString)");
                        results = new Uri[]{uri};
                    }
                }
            } else {
                results = null;
            }

            // The callback is delivered once and then cleared, so a later result cannot deliver to
            // it again.
            ValueCallback callback = client.filePathCallback;
            if (callback == null) {
                Intrinsics.throwNpe();
            }

            callback.onReceiveValue(results);
            client.filePathCallback = null;
        }

    }

    @Override
    public void onPermissionGranted() {
        // Dismisses the denied-permission dialog, then loads the held-back url; an unset dialog
        // throws UninitializedPropertyAccessException through the Kotlin intrinsic instead.
        PermissionDialog deniedDialog = permissionDeniedDialog;
        if (deniedDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionDeniedDialog");
        }

        Dialog dialog = deniedDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
        dialog.dismiss();
        ((WebView) findCachedView(R.id.webView)).loadUrl(url);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that finds nothing stores null, which get also returns, so that id is searched
        // again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public String getLanguage() {
        String language = Proview.Companion.get().getCurrentLocale$proview_android_sdk_externalRelease().getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Proview.get().getCurrentLocale().language");
        return language;
    }

    public final class ProgressWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load shows the bar from 0 and hides any earlier error layout, which is how
            // a retry clears the error.
            ProgressBar progressBar = (ProgressBar) WebViewActivity.this.findCachedView(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(View.VISIBLE);
            progressBar = (ProgressBar) WebViewActivity.this.findCachedView(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setProgress(0);
            View errorLayout = WebViewActivity.this.findCachedView(R.id.webViewErrorLayout);
            Intrinsics.checkExpressionValueIsNotNull(errorLayout, "webViewErrorLayout");
            ImageHelper.hideView(errorLayout);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link clicked in the page is loaded in this same WebView; returning true stops
            // the system from handling the url itself.
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(url, "url");
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(url, "url");
            super.onPageFinished(view, url);
            // When the page finishes, the bar is hidden and set to 100.
            ProgressBar progressBar = (ProgressBar) WebViewActivity.this.findCachedView(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
            progressBar = (ProgressBar) WebViewActivity.this.findCachedView(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setProgress(100);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Any resource error reported here, not only one for the main page, reveals the error
            // layout with its retry button.
            super.onReceivedError(view, request, error);
            View errorLayout = WebViewActivity.this.findCachedView(R.id.webViewErrorLayout);
            Intrinsics.checkExpressionValueIsNotNull(errorLayout, "webViewErrorLayout");
            ImageHelper.showView(errorLayout);
        }
    }

    public static final class Companion {
        /**
         * Builds the intent with the same extra keys that onCreate reads; a null context, title or
         * url makes the parameter check throw.
         */
        public final void start(Context context, String title, String url, boolean javascriptEnabled) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intent webViewIntent = new Intent(context, WebViewActivity.class);
            webViewIntent.putExtra("urlToOpen", url);
            webViewIntent.putExtra("title", title);
            webViewIntent.putExtra("javascript", javascriptEnabled);
            context.startActivity(webViewIntent);
        }
    }
}
