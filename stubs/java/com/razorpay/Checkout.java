// Stand-in for Razorpay Checkout (a payment gateway, which a run never reaches; com.razorpay:checkout is served): opens no checkout and charges nothing; the activity is told the payment was not made.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * open answers PAYMENT_CANCELED to an activity that implements PaymentResultListener, never
 * onPaymentSuccess.
 */
public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private int image;

    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onPaymentError(PAYMENT_CANCELED, "Razorpay checkout is not available"));
        }
    }
}
