/*
 * Callback that writes the held property map into a JSONObject under "video_decoders", after
 * converting it through re9.d().M. A JSONException is not rethrown; its message is passed to ar6.k
 * with a fixed prefix.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecoderPropertiesWriter implements n77
{
    public final Map<String, Object> properties;
    
    public VideoDecoderPropertiesWriter(final Map<String, Object> properties) {
        this.properties = properties;
    }
    
    @Override
    public final void f(final Object o) {
        final JSONObject jsonObject = (JSONObject)o;
        try {
            jsonObject.put("video_decoders", (Object)re9.d().M(this.properties));
        }
        catch (JSONException ex) {
            final String value = String.valueOf(ex.getMessage());
            // A null message becomes "null" through String.valueOf, so the logged text is the
            // prefix followed by "null". An empty message logs just the prefix.
            ar6.k((value.length() != 0) ? "Could not encode video decoder properties: ".concat(value) : new String("Could not encode video decoder properties: "));
        }
    }
}
