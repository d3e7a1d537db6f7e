// Stand-in for the Paytm payments SDK (not served): the order parameters.
package unnamed;

import java.util.Map;

public class PaytmOrderRequest {
    public final Map<String, String> params;

    public PaytmOrderRequest(Map<String, String> params) {
        this.params = params;
    }
}
