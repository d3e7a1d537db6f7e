// Stand-in for the dortarix HyperSDK (not served): the event callback the caller subclasses.
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject event, DortarixResponseHandler responseHandler);
}
