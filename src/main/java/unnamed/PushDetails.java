package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Push settings sent with the login body.
 */
public class PushDetails {
    @SerializedName("language")
    private String language = null;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
