// Stand-in for the dortarix HyperSDK (not served): initiates, lists no UPI apps and never charges; every payment answers with an error event.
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
    private boolean initialised;

    public HyperServices(FragmentActivity activity, ViewGroup container) {
    }

    public static void preFetch(Context context, JSONObject payload) {
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        answer("initiate_result", "initiate", false, null);
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void process(JSONObject payload) {
        JSONObject inner = payload != null ? payload.optJSONObject("payload") : null;
        if (inner != null && inner.optBoolean("getAvailableApps")) {
            answer("process_result", "upiTxn", false, "[]");
            return;
        }
        answer("process_result", inner != null ? inner.optString("action") : "", true, null);
    }

    public boolean onBackPressed() {
        return false;
    }

    private void answer(String event, String action, boolean error, String availableApps) {
        if (callback == null) return;
        HyperPaymentsCallbackAdapter target = callback;
        handler.post(() -> {
            try {
                JSONObject inner = new JSONObject();
                inner.put("action", action);
                JSONObject data = new JSONObject();
                data.put("error", error);
                if (availableApps != null) inner.put("availableApps", availableApps);
                if (error) {
                    inner.put("status", ERROR_CODE);
                    data.put("errorCode", ERROR_CODE);
                    data.put("errorMessage", "HyperSDK is not available");
                }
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
