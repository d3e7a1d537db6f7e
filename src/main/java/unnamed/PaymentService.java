package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Builds the payloads sent to the payment gateway SDK: prefetch, initiate, the UPI-apps query,
 * and one transaction request per payment method. Each transaction names the order, the end-URL
 * pattern that ends the flow and the order's web link.
 */
public class PaymentService {

    public static final String SERVICE = "in.dortarix.hyperpay";
    public static final String CLIENT_ID = "upskill";

    public JSONObject getPreFetchPayload() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("service", SERVICE);
            payload.put("payload", new JSONObject().put("clientId", CLIENT_ID));
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return payload;
    }

    public JSONObject getInitiatePayload() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("action", "initiate");
            inner.put("clientId", CLIENT_ID);
            inner.put("environment", "production");
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    /**
     * Asks the SDK for the UPI apps on the device; the answer is a "upiTxn" result with
     * availableApps.
     */
    public JSONObject getProcessPayload() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("action", "upiTxn");
            inner.put("getAvailableApps", true);
            inner.put("showLoader", false);
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    public JSONObject buildCardRequest(String orderId, String endUrl, String webUrl, CardDetails cardDetails) {
        JSONObject inner = transaction("cardTxn", orderId, endUrl, webUrl);
        try {
            inner.put("paymentMethod", cardDetails.getPaymentMethod());
            inner.put("cardNumber", cardDetails.getCardNumber());
            inner.put("cardExpMonth", cardDetails.getExpMonth());
            inner.put("cardExpYear", cardDetails.getExpYear());
            inner.put("cardSecurityCode", cardDetails.getSecurityCode());
            inner.put("saveToLocker", true);
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    public JSONObject buildDirectUpiRequest(String orderId, String webUrl, DirectUpiData directUpiData) {
        JSONObject inner = transaction("upiTxn", orderId, null, webUrl);
        try {
            inner.put("upiSdkPresent", true);
            inner.put("payWithApp", directUpiData.getAppIdentifier());
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    public JSONObject buildSavedUpiRequest(String orderId, String endUrl, String webUrl, SavedUpiData savedUpiData) {
        JSONObject inner = transaction("upiTxn", orderId, endUrl, webUrl);
        try {
            inner.put("custVpa", savedUpiData.getUpiId());
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    public JSONObject buildNetBankingRequest(String orderId, String endUrl, String webUrl, NetBankingData netBankingData) {
        JSONObject inner = transaction("nbTxn", orderId, endUrl, webUrl);
        try {
            inner.put("paymentMethod", netBankingData.getBankCode());
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    public JSONObject buildWalletRequest(String orderId, String endUrl, String webUrl, WalletData walletData) {
        JSONObject inner = transaction("walletTxn", orderId, endUrl, webUrl);
        try {
            inner.put("paymentMethod", walletData.getWalletName());
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return wrap(inner);
    }

    private JSONObject transaction(String action, String orderId, String endUrl, String webUrl) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("action", action);
            inner.put("orderId", orderId);
            if (endUrl != null) {
                inner.put("endUrls", new JSONArray().put(endUrl));
            }
            inner.put("paymentLink", webUrl);
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return inner;
    }

    private JSONObject wrap(JSONObject inner) {
        JSONObject request = new JSONObject();
        try {
            request.put("requestId", UUID.randomUUID().toString());
            request.put("service", SERVICE);
            request.put("payload", inner);
        } catch (JSONException e) {
            Logger3.logException(e);
        }
        return request;
    }
}
