// Stand-in for the dortarix HyperSDK (not served): never initialised and never charges; initiate and process answer with an error event.
package in.dortarix.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events carry the shape the SDK sends: {"event", "payload": {"error", "errorCode",
 * "errorMessage", "payload": {"action", "status"}}}. No event ever has status CHARGED.
 */
public class HyperServices {
    public static final String ERROR_CODE = "not_served";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;

    public HyperServices(FragmentActivity activity, ViewGroup container) {
    }

    public static void preFetch(Context context, JSONObject payload) {
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        answer("initiate_result", "initiate");
    }

    public boolean isInitialised() {
        return false;
    }

    public void process(JSONObject payload) {
        JSONObject inner = payload != null ? payload.optJSONObject("payload") : null;
        answer("process_result", inner != null ? inner.optString("action") : "");
    }

    public boolean onBackPressed() {
        return false;
    }

    private void answer(String event, String action) {
        if (callback == null) return;
        HyperPaymentsCallbackAdapter target = callback;
        handler.post(() -> {
            try {
                JSONObject inner = new JSONObject();
                inner.put("action", action);
                inner.put("status", ERROR_CODE);
                JSONObject data = new JSONObject();
                data.put("error", true);
                data.put("errorCode", ERROR_CODE);
                data.put("errorMessage", "HyperSDK is not available");
                data.put("payload", inner);
                JSONObject json = new JSONObject();
                json.put("event", event);
                json.put("payload", data);
                target.onEvent(json, null);
            } catch (JSONException ignored) {
            }
        });
    }
}
