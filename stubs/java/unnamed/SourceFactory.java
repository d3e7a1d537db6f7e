// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.common.util.Clock;

public class SourceFactory {
    public Object create(Clock clock, Object parameters) {
        return null;
    }
}
