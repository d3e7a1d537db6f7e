// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.os.Bundle;
import com.google.android.gms.common.internal.BaseGmsClient;

public class CacheConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    public CacheConnectionCallbacks(CacheServiceConnector connector) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
