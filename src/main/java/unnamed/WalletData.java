package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A wallet offered for payment, by name ("Paytm", "Razorpay" or a gateway wallet).
 */
public class WalletData implements Serializable {

    @SerializedName("walletName")
    private String walletName;

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
