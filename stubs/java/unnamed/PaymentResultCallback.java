// Stand-in for Razorpay Checkout (not served): PaymentResultListener under the name PaymentActivity implements.
package unnamed;

import com.razorpay.PaymentResultListener;

public interface PaymentResultCallback extends PaymentResultListener {
}
