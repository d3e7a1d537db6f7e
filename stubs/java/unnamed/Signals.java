// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.zzcgy;
import org.json.JSONObject;

public class Signals {
    public Signals(Context context, AdConfig config, JSONObject json, qh requestInfo, ClientInfo clientInfo, bm settings,
            AdEventListeners eventListeners, AdImpressionTracker impressionTracker, rl resources, zzcgy versionInfo,
            AdRequestConfig requestConfig, AdClickHandler clickHandler, NativeAdAssets assets, Clock clock,
            AdVideoController videoController, SignalsDispatcher dispatcher) {
    }
}
