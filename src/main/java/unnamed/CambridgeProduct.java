package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of data.products from the products call, read through Gson. Amounts arrive as JSON
 * numbers; any of them may be missing. The getters are named as CambridgeRepository.convertToPrice
 * calls them, and it builds the Price from getProductId() as the INR amount and getInrPrice() as
 * the tax percentage (for users in India), so those two read "INR" and "gstPercentage".
 */
public class CambridgeProduct {
    @SerializedName("INR")
    private Double productId = null;

    @SerializedName("USD")
    private Double usdPrice = null;

    @SerializedName("gstPercentage")
    private Double inrPrice = null;

    @SerializedName("validity")
    private Double validity = null;

    @SerializedName("original_price")
    private Double originalPrice = null;

    @SerializedName("sale_price")
    private Double salePrice = null;

    @SerializedName("discount")
    private Double discount = null;

    @SerializedName("duration")
    private Double duration = null;

    public Double getProductId() {
        return productId;
    }

    public Double getUsdPrice() {
        return usdPrice;
    }

    public Double getInrPrice() {
        return inrPrice;
    }

    public Double getValidity() {
        return validity;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getDuration() {
        return duration;
    }
}
