package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A UPI id saved on the server for this user.
 */
public class SavedUpiData implements Serializable {

    @SerializedName("upiId")
    private String upiId;

    public String getUpiId() {
        return upiId;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }
}
