/*
 * Exposes relay to page JavaScript and forwards each response string to callback.p with the code
 * 1.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class JsBridge {
    public com.razorpay.n callback;

    public JsBridge(final com.razorpay.n callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public final void relay(final String response) {
        callback.p(1, response);
    }
}
