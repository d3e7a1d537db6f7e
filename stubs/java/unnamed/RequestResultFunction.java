// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.zzcbk;

public class RequestResultFunction implements go {
    public RequestResultFunction(zzcbk request) {
    }

    @Override
    public ExecutableFuture a(Object input) {
        return null;
    }
}
