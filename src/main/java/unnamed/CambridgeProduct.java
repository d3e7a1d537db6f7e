package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of data.products from the products call, read through Gson. Amounts and ids arrive as
 * JSON numbers; any of them may be missing. The numeric id comes under "id" (the server's
 * "product_id" is the product's name, such as "cambridge_test").
 */
public class CambridgeProduct {
    @SerializedName("id")
    private Double productId = null;

    @SerializedName("USD")
    private Double usdPrice = null;

    @SerializedName("INR")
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
