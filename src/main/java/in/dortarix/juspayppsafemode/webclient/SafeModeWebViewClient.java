/*
 * Runs a payment safe-mode WebView. The loader view with id loader_root is shown when each page
 * starts and hidden when the page finishes or fails. After a finish or error, the URL is checked
 * against the config's "regexes" array and its "url" prefix. Each hit makes a
 * DortarixSafeModeActivity host handle PENDING_ORDER_STATUS. The activity and config are fixed at
 * construction and read on every callback.
 */
package in.dortarix.juspayppsafemode.webclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import in.dortarix.juspayppsafemode.GlobalConstants;
import in.dortarix.juspayppsafemode.DortarixSafeModeActivity;
import in.dortarix.juspayppsafemode.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows a loader while pages load, and tells a DortarixSafeModeActivity host about
 * PENDING_ORDER_STATUS when a URL matches the config.
 */
public class SafeModeWebViewClient extends WebViewClient {

    public final static String TAG = SafeModeWebViewClient.class.getSimpleName();

    @NonNull
    public final Activity activity;

    @NonNull
    public final JSONObject config;

    public SafeModeWebViewClient(@NonNull Activity activity, @NonNull JSONObject config) {
        this.activity = activity;
        this.config = config;
    }

    /**
     * Returning false lets the WebView load every link itself instead of the app taking it over;
     * the String overload below does the same for older callers.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "onPageStarted:: " + url);
        // The loader is looked up on each call, so a layout without loader_root simply skips
        // showing it.
        final View loaderRoot = activity.findViewById(R.id.loader_root);
        if (loaderRoot != null) loaderRoot.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        final View loaderRoot = activity.findViewById(R.id.loader_root);
        if (loaderRoot != null) loaderRoot.setVisibility(View.GONE);
    }

    // Notifies the activity when the URL matches a configured regex or starts with the return URL.
    public final void matchUrl(String url) {

        // A null URL, which the error callbacks can pass, ends the check with no notification.
        if (url == null) return;

        try {
            // If "regexes" is missing or is not an array, this is null and the regex loop is
            // skipped.
            final JSONArray regexes = this.config.optJSONArray("regexes");
            final String returnUrl = this.config.optString("url", null);

            if (regexes != null) {
                for (int i = 0; i < regexes.length(); i++) {
                    final String regex = regexes.optString(i, null);
                    if (regex != null) {
                        final Pattern pattern = Pattern.compile(regex);
                        final Matcher matcher = pattern.matcher(url);

                        if (matcher.matches()) {
                            Log.d(TAG, "REGEX:: " + regex + " was matched with current URL:: " + url);
                            // Hosts of any other type get only the log line.
                            if(activity instanceof DortarixSafeModeActivity){
                                ((DortarixSafeModeActivity)activity).handleErrorCode(GlobalConstants.ErrorCode.PENDING_ORDER_STATUS);
                            }
                        }
                    }
                }
            }

            if (returnUrl != null && url.startsWith(returnUrl)) {
                Log.d(TAG, "RETURN URL:: " + returnUrl + " was matched with current URL:: " + url);
                if(activity instanceof DortarixSafeModeActivity){
                    ((DortarixSafeModeActivity)activity).handleErrorCode(GlobalConstants.ErrorCode.PENDING_ORDER_STATUS);
                }
            }
        } catch (Exception e) {
            // A regex with bad syntax throws out of the loop, which skips later regexes and the
            // return-URL check; the error is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d(TAG, "onPageFinished:: " + url);
        // The loader is hidden before matching, so the host handles the status with the loader
        // already gone.
        hideLoader();
        matchUrl(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.d(TAG, "onReceivedError:: " + failingUrl);
        hideLoader();
        // Failed loads are matched too, so a return URL that fails to load still reaches the host.
        matchUrl(failingUrl);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        super.onReceivedError(view, req, rerr);
        Log.d(TAG, "onReceivedError:: " + req.getUrl());
        hideLoader();
        // The platform also calls this API 21+ overload for failed subresources, so their URLs go
        // through the same matching.
        matchUrl(req.getUrl().toString());
    }
}
