// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.rl;

public class AdResourcesFactory {
    public rl provide() {
        return null;
    }
}
