// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.AdFormat;

public class AdLoader<R, A> {
    public AdLoader(Context context, AdFormat format, Object request) {
    }

    public void load(AdLoadListener listener) {
    }
}
