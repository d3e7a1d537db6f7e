package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the payment verification call. Only data.status "success" counts as a purchase.
 */
public class PaymentResult {
    @SerializedName("status")
    private String status = null;

    @SerializedName("error")
    private ErrorDetail error = null;

    @SerializedName("data")
    private Data data = null;

    public ErrorDetail getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("status")
        private String status = null;

        @SerializedName("transactionId")
        private String transactionId = null;

        @SerializedName("coins")
        private Integer coins = null;

        @SerializedName("otherScore")
        private Integer otherScore = null;

        @SerializedName("coinsRedeemed")
        private Integer coinsRedeemed = null;

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public Integer getCoins() {
            return coins;
        }

        public Integer getOtherScore() {
            return otherScore;
        }

        public Integer getCoinsRedeemed() {
            return coinsRedeemed;
        }
    }
}
