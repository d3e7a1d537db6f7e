/*
 * Combines JsonEventSource and EventSource, redeclaring their JSON, key-value and notify callbacks
 * as one listener type.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventCallback extends JsonEventSource, EventSource {


    @Override
    public void onJsonMessage(String jsonEvent, JSONObject eventData);
    @Override
    public void onKeyValue(String key, String value);
    @Override
    public void onNotify(String message);
}
