// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListeners {
    public static void register(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
