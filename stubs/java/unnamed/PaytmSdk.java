// Stand-in for the Paytm payments SDK (not served): shows no payment page and charges nothing; the page answers a failed transaction.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmSdk {
    private static PaytmSdk instance;
    private PaytmOrderRequest order;

    public static synchronized PaytmSdk getInstance() {
        if (instance == null) {
            instance = new PaytmSdk();
        }
        return instance;
    }

    public void processOrder(PaytmOrderRequest order, PaytmCallbackUrls callbackUrls, Object certificate) {
        this.order = order;
    }

    public void initSdk(Activity activity) {
    }

    public void showPaytmPage(Activity activity, boolean hideHeader, boolean sendAllChecksumResponseParams, PaytmCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onTransactionFailure("Paytm is not available", new Bundle()));
    }
}
