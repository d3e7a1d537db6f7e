// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.dg;

public class AdWebViewClient extends dg {
    public AdWebViewClient(AdHost host, AdWebViewOptions options, boolean enabled) {
    }
}
