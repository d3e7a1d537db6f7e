// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void applyCookies(Map<String, String> message);
}
