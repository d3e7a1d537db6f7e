// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbdp;

public interface AdComponentBuilder {
    AdComponentBuilder setId(String id);

    AdComponentBuilder setContext(Context context);

    AdComponentBuilder setOptions(zzbdp options);

    AdComponentImpl build();
}
