// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextSource {
    public WeakReference<Context> contextReference() {
        return null;
    }
}
