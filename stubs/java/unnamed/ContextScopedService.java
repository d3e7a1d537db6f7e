// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;

public class ContextScopedService {
    public ContextScopedService(Context context) {
    }
}
