// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.zd;

public interface ProcessTarget {
    void process(zd source, String tag, String payload);
}
