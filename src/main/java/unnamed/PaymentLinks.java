package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The payment links of an order; the web URL is handed to the gateway.
 */
public class PaymentLinks {

    @SerializedName("web_url")
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }
}
