// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.Map;

public class re9 {
    public static re9 d() {
        return null;
    }

    public Object M(Map<String, Object> properties) {
        return null;
    }
}
