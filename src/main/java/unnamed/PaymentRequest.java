package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Body of the payment verification call, built by CheckoutViewModel and kept as a pending payment
 * until verified. The gateway order id travels as paymentId.
 */
public class PaymentRequest {
    @SerializedName("totalAmount")
    private BigDecimal totalAmount = null;

    @SerializedName("baseAmount")
    private BigDecimal baseAmount = null;

    @SerializedName("paymentGateway")
    private String paymentGateway = null;

    @SerializedName("paymentId")
    private String paymentId = null;

    @SerializedName("sku")
    private String sku = null;

    @SerializedName("currency")
    private String currency = null;

    @SerializedName("paymentNote")
    private String paymentNote = null;

    @SerializedName("couponCode")
    private String couponCode = null;

    @SerializedName("offerId")
    private String offerId = null;

    @SerializedName("featureTags")
    private List<String> featureTags = null;

    @SerializedName("planId")
    private String planId = null;

    @SerializedName("params")
    private Map<String, Object> params = null;

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentNote(String paymentNote) {
        this.paymentNote = paymentNote;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setFeatureTags(List<String> featureTags) {
        this.featureTags = featureTags;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * The order id is the payment id the gateway was given.
     */
    public String getOrderId() {
        return paymentId;
    }

    public Map<String, Object> toMap() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), Map.class);
    }
}
