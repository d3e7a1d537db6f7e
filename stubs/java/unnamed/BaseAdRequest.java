// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BaseAdRequest {
    public BaseAdRequest(Context context, String adUnitId, Bundle extras, Bundle networkExtras, boolean testDevice,
            Location location, int tagForChildDirected, int tagForUnderAge, String contentUrl, String requestAgent) {
    }
}
