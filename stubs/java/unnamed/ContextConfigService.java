// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzcgy;

public class ContextConfigService {
    public ContextConfigService(Context context, zzcgy config) {
    }
}
