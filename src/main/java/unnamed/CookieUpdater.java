/*
 * Applies cookie instructions from a message map to the WebView cookie store, for one URL read
 * from configuration. A map with a "clear" entry rewrites each cookie currently stored for that
 * URL, setting the cookie's name followed by a configured suffix. Otherwise a non-empty "cookie"
 * entry is stored as-is. When no CookieManager was obtained at construction, every call returns
 * without doing anything.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CookieUpdater implements MessageHandler {

    public final CookieManager cookieManager;

    public CookieUpdater(Context context) {
        this.cookieManager = AdRuntime.webViewSupport().getCookieManager(context);
    }

    @Override
    public final void applyCookies(Map<String, String> map) {
        if (this.cookieManager == null) {
            return;
        }
        // Only the presence of the key selects this path; its value is never read.
        if (map.get("clear") != null) {
            ConfigFlag<String> urlKey = ConfigKeys.cookieKey;
            String url = ConfigManager.getInstance().get(urlKey);
            String cookie = this.cookieManager.getCookie(url);
            if (cookie != null) {
                // The stored cookies come back as one string, e.g. "a=1; b=2", which splits into
                // "a=1" and " b=2". Entries are not trimmed, so the second name keeps its leading
                // space.
                List<String> entries = Splitter.on(CharMatcher.is(';')).splitToList(cookie);
                for (String entry : entries) {
                    CookieManager cookieManager = this.cookieManager;
                    Iterator<String> iterator = Splitter.on(CharMatcher.is('=')).split(entry).iterator();
                    Objects.requireNonNull(iterator);
                    if (iterator.hasNext()) {
                        String name = String.valueOf(iterator.next());
                        ConfigFlag<String> suffixKey = ConfigKeys.cookieSuffixKey;
                        String suffix = String.valueOf(ConfigManager.getInstance().get(suffixKey));
                        // For the entry "a=1" only the name "a" is kept. With suffix S the cookie
                        // written is "a" followed by S, and with an empty suffix it is just "a",
                        // set back on the same URL.
                        cookieManager.setCookie(url, suffix.length() != 0 ? name.concat(suffix) : new String(name));
                    } else {
                        throw new IndexOutOfBoundsException(new StringBuilder(91)
                                .append("position (0) must be less than the number of elements that remained (")
                                .append(0).append(")").toString());
                    }
                }
            }
        } else {
            // The raw value is used unchanged; a missing or empty value leaves the store
            // untouched.
            String value = map.get("cookie");
            if (TextUtils.isEmpty(value)) {
                return;
            }
            this.cookieManager.setCookie(ConfigManager.getInstance().get(ConfigKeys.cookieKey), value);
        }
    }
}
