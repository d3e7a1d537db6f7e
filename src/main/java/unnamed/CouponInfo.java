/*
 * Gson fills the private fields from the reply's keys given in SerializedName. Each field starts
 * as null or zero, so a missing key leaves it that way. Data carries the amounts and Coupon the
 * coupon's terms, and the outer class exposes both alongside status.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Gson reply of the coupon check for one product. Amounts arrive in paise; the *Value fields are
 * filled in by the dialog in rupees.
 */
public class CouponInfo {
    @SerializedName("status")
    private String status = null;

    @SerializedName("data")
    private Data data = null;

    @SerializedName("coupon")
    private Coupon coupon = null;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Each Double amount has a BigDecimal twin that is set through a setter; no getter for the
     * twins is shown here.
     */
    public static class Data {
        @SerializedName("amount")
        private Double amount = null;

        @SerializedName("discount")
        private Double discount = null;

        @SerializedName("finalAmount")
        private Double finalAmount = null;

        /**
         * The rupee form of amount; for example, 49900 paise would be set as 499.00.
         */
        private BigDecimal amountValue = null;

        private BigDecimal discountValue = null;

        private BigDecimal finalAmountValue = null;

        public Double getAmount() {
            return amount;
        }

        public Double getDiscount() {
            return discount;
        }

        public Double getFinalAmount() {
            return finalAmount;
        }

        public void setAmountValue(BigDecimal amountValue) {
            this.amountValue = amountValue;
        }

        public void setDiscountValue(BigDecimal discountValue) {
            this.discountValue = discountValue;
        }

        public void setFinalAmountValue(BigDecimal finalAmountValue) {
            this.finalAmountValue = finalAmountValue;
        }
    }

    public static class Coupon {
        @SerializedName("code")
        private String code = null;

        @SerializedName("title")
        private String title = null;

        @SerializedName("scope")
        private String scope = null;

        @SerializedName("applicable_to")
        private String applicableTo = null;

        /**
         * A primitive int, so a missing key reads as 0 rather than null, unlike the Double amount
         * below.
         */
        @SerializedName("discount_percent")
        private int discountPercent;

        @SerializedName("percent")
        private int percent;

        /**
         * A boxed Double, so it is null when the reply has no amount.
         */
        @SerializedName("amount")
        private Double amount = null;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getScope() {
            return scope;
        }

        public String getApplicableTo() {
            return applicableTo;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }

        public int getPercent() {
            return percent;
        }

        public Double getAmount() {
            return amount;
        }
    }
}
