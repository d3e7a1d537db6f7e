// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbdp;

public class AdComponentImpl {
    public AdComponentImpl(AppComponent appComponent, Context context, String id, zzbdp options, Object marker) {
    }
}
