/*
 * Gson model filled by name from the JSON keys in the @SerializedName annotations. The public
 * constructor sets only product, so an object built with it keeps null or 0 in every other field.
 * The outer object carries the offer data (coupon, original amount, tags, plan and offer ids,
 * status), while the nested Product carries the prices, discount and GST percentage.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A product fetched by its slug (deep link ?id=slug), with the plan, offer and coupon that come
 * with it. Prices are in rupees (INR) and dollars (USD, the international amount).
 */
public class ProductResponse {

    @SerializedName("product")
    private Product product;
    @SerializedName("coupon_code")
    private String couponCode;
    /**
     * coupon_amount and original_amount are float primitives, so a missing key reads as 0, not
     * null.
     */
    @SerializedName("coupon_amount")
    private float couponAmount;
    @SerializedName("original_amount")
    private float originalAmount;
    @SerializedName("feature_tags")
    private ArrayList<String> featureTags;
    @SerializedName("plan_id")
    private String planId;
    @SerializedName("offer_id")
    private String offerId;
    @SerializedName("status")
    private String status;

    public ProductResponse(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public float getOriginalAmount() {
        return originalAmount;
    }

    public ArrayList<String> getFeatureTags() {
        return featureTags;
    }

    public String getPlanId() {
        return planId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getStatus() {
        return status;
    }

    public static class Product {
        @SerializedName("product_id")
        private String productId;
        /**
         * INR is held as an int and USD as a float, so only the USD amount keeps fractions.
         */
        @SerializedName("INR")
        private int price;
        @SerializedName("USD")
        private float amount;
        @SerializedName("discount")
        private float discount;
        @SerializedName("gstPercentage")
        private float gstPercentage;

        public String getProductId() {
            return productId;
        }

        public int getPrice() {
            return price;
        }

        public float getAmount() {
            return amount;
        }

        public float getDiscount() {
            return discount;
        }

        public float getGstPercentage() {
            return gstPercentage;
        }
    }
}
