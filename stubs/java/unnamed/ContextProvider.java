// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;

public class ContextProvider {
    public Context getContext() {
        return null;
    }

    public Context provideContext() {
        return null;
    }
}
