// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.List;
import java.util.Map;

public interface RequestCallback {
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
