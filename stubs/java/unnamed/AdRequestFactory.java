// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package unnamed;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public static AdRequest create(Object format, NetworkConfig config) {
        return null;
    }
}
