package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank offered for net banking, by its gateway code.
 */
public class NetBankingData implements Serializable {

    @SerializedName("bankCode")
    private String bankCode;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
