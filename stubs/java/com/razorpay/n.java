// Stand-in for Razorpay Checkout (beside the app's Razorpay stand-in): the page callback under its shrunk name n.
package com.razorpay;

public interface n {
    void p(int code, String response);
}
