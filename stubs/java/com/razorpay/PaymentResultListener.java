// Stand-in for Razorpay Checkout (a payment gateway, which a run never reaches; com.razorpay:checkout is served): the result callback the paying activity implements.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
