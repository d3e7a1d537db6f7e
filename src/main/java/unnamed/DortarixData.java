package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The gateway block of an order: its client auth token.
 */
public class DortarixData {

    @SerializedName("client_auth_token")
    private String clientAuthToken;
}
