/*
 * Holds the fixed inputs of an ad session: the partner, the WebView showing the creative, optional
 * reference data and a zzfek creative type. The three static factories differ only in the creative
 * type and whether reference data is passed, and each passes null for the script list. The getters
 * hand out the script collections as unmodifiable views, so callers can read them but cannot add
 * to them through the returned objects.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzfek;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdSessionContext {
    public final AdPartner partner;
    public final WebView webView;
    @Nullable
    public final String customReferenceData;
    public final String contentUrl;
    public final List<ScriptResource> verificationScripts;
    public final Map<String, ScriptResource> verificationScriptMap;
    public final zzfek creativeType;

    /**
     * Only partner, webView, creativeType and customReferenceData come from the arguments. str,
     * list and str3 are not stored, so the script list and map always start empty and contentUrl
     * is fixed by the constructor.
     */
    public AdSessionContext(AdPartner partner, WebView webView, String str, List<ScriptResource> list, @Nullable String customReferenceData, String str3, zzfek creativeType) {
        this.verificationScripts = new ArrayList<>();
        this.verificationScriptMap = new HashMap<>();
        this.partner = partner;
        this.webView = webView;
        this.creativeType = creativeType;
        this.customReferenceData = customReferenceData;
        this.contentUrl = "";
    }

    /**
     * Passes no reference data, so getCustomReferenceData returns null for contexts built here;
     * str is not forwarded.
     */
    @Deprecated
    public static AdSessionContext createHtmlContext(AdPartner partner, WebView webView, String str) {
        return new AdSessionContext(partner, webView, null, null, null, "", zzfek.HTML);
    }

    /**
     * Same as createHtmlContext except that customReferenceData is kept; str2 is not forwarded.
     */
    public static AdSessionContext createHtmlContextWithData(AdPartner partner, WebView webView, @Nullable String customReferenceData, String str2) {
        return new AdSessionContext(partner, webView, null, null, customReferenceData, "", zzfek.HTML);
    }

    /**
     * Differs from createHtmlContextWithData only in tagging the context zzfek.JAVASCRIPT instead
     * of HTML.
     */
    public static AdSessionContext createJavaScriptContext(AdPartner partner, WebView webView, @Nullable String customReferenceData, String str2) {
        return new AdSessionContext(partner, webView, null, null, customReferenceData, "", zzfek.JAVASCRIPT);
    }

    /**
     * The view reflects the underlying public list, so writes made directly to the field show
     * through it.
     */
    public final List<ScriptResource> getVerificationScripts() {
        return Collections.unmodifiableList(this.verificationScripts);
    }

    public final Map<String, ScriptResource> getVerificationScriptMap() {
        return Collections.unmodifiableMap(this.verificationScriptMap);
    }

    public final AdPartner getPartner() {
        return this.partner;
    }

    public final WebView getWebView() {
        return this.webView;
    }

    /**
     * Null for contexts made by createHtmlContext, or when the caller passed null.
     */
    @Nullable
    public final String getCustomReferenceData() {
        return this.customReferenceData;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final zzfek getCreativeType() {
        return this.creativeType;
    }
}
