// Stand-in for Razorpay Checkout (not served): the result callback the paying activity implements.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
