/*
 * Turns a consent JSON payload into a three-way NPA value plus a timestamp and writes both to the
 * consent store.
 */
package unnamed;

import org.json.JSONObject;

public final class ConsentUpdateHandler implements ConsentUpdateListener {
    public final ConsentStore consentStore;

    public ConsentUpdateHandler(ConsentStore consentStore) {
        this.consentStore = consentStore;
    }

    @Override
    public final void onConsentUpdate(JSONObject payload) {
        long timestamp = payload.optLong("timestamp");
        int npaState;
        // npa_reset takes precedence: {npa_reset:true, npa:true} stores -1. Otherwise npa true
        // stores 1, and false or absent stores 0. A missing timestamp becomes 0.
        if (payload.optBoolean("npa_reset")) {
            npaState = -1;
        } else npaState = payload.optBoolean("npa") ? 1 : 0;

        this.consentStore.setNpaState(npaState, timestamp);
    }
}
