// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import org.json.JSONObject;

public interface JsonEventSource {
    void onJsonMessage(String jsonEvent, JSONObject eventData);
}
