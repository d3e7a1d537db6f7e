package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the server's "paymentMethods": saved cards, wallets, UPI and banks.
 */
public class PaymentMethodsResponse implements Serializable {

    @SerializedName("cardsData")
    private CardsData cardsData;
    @SerializedName("wallets")
    private List<WalletData> wallets;
    @SerializedName("upiData")
    private UpiData upiData;
    @SerializedName("netBankingList")
    private List<NetBankingData> netBankingList;

    public CardsData getCardsData() {
        return cardsData;
    }

    public List<WalletData> getWallets() {
        return wallets;
    }

    public UpiData getUpiData() {
        return upiData;
    }

    public List<NetBankingData> getNetBankingList() {
        return netBankingList;
    }

    public static class CardsData implements Serializable {
        @SerializedName("savedCards")
        private List<CardDetails> savedCards;

        public List<CardDetails> getSavedCards() {
            return savedCards;
        }
    }

    public static class UpiData implements Serializable {
        @SerializedName("savedUpis")
        private List<SavedUpiData> savedUpis;
        @SerializedName("upiApps")
        private ArrayList<DirectUpiData> upiApps;

        public List<SavedUpiData> getSavedUpis() {
            return savedUpis;
        }

        public ArrayList<DirectUpiData> getUpiApps() {
            return upiApps;
        }

        public void setUpiApps(ArrayList<DirectUpiData> upiApps) {
            this.upiApps = upiApps;
        }
    }
}
