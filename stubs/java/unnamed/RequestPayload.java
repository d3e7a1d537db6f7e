// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

public class RequestPayload {
    public JSONObject data;
    public MediaError error;
}
