/*
 * Gson target for a payment order: each private field is filled by reflection from the JSON key in
 * its SerializedName, and getters expose the nested dortarix object, the order id and the payment
 * links.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a payment order. Only dortarixData and orderId are read through getters.
 */
public class PaymentOrderResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("udf10")
    private String userDefined10;

    @SerializedName("merchant_id")
    private String merchantId;

    /**
     * Absent numeric or boolean keys leave primitives at 0 or false, so a missing amount_refunded,
     * status_id, amount or refunded cannot be told from a real zero or false.
     */
    @SerializedName("amount_refunded")
    private double amountRefunded;

    /**
     * Nested object parsed by Gson into PaymentLinks; stays null if the key is absent.
     */
    @SerializedName("payment_links")
    private PaymentLinks paymentLinks;

    /**
     * status_id is read as a double, so JSON integers and decimals both parse.
     */
    @SerializedName("status_id")
    private double statusId;

    @SerializedName("udf9")
    private String userDefined9;

    @SerializedName("udf7")
    private String userDefined7;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("udf8")
    private String userDefined8;

    @SerializedName("return_url")
    private String returnUrl;

    @SerializedName("currency")
    private String currency;

    @SerializedName("refunded")
    private boolean refunded;

    @SerializedName("id")
    private String id;

    @SerializedName("amount")
    private double amount;

    @SerializedName("date_created")
    private String dateCreated;

    @SerializedName("customer_phone")
    private String customerPhone;

    /**
     * JSON key dortarix maps to this nested DortarixData, null when absent.
     */
    @SerializedName("dortarix")
    private DortarixData dortarixData;

    @SerializedName("udf5")
    private String userDefined5;

    @SerializedName("udf6")
    private String userDefined6;

    @SerializedName("udf3")
    private String userDefined3;

    @SerializedName("udf4")
    private String userDefined4;

    @SerializedName("udf1")
    private String userDefined1;

    @SerializedName("udf2")
    private String userDefined2;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("order_id")
    private String orderId;

    public DortarixData getDortarixData() {
        return dortarixData;
    }
    public String getOrderId() {
        return orderId;
    }
    public PaymentLinks getPaymentLinks() {
        return paymentLinks;
    }
}
