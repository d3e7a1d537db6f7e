// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.os.Looper;

public class LooperSource {
    public Looper getLooper() {
        return null;
    }
}
