/*
 * Gson fills the status, error and profile fields from the matching JSON keys; a key absent from
 * the reply leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the login call.
 */
public class LoginResponse {
    @SerializedName("status")
    private String status = null;

    @SerializedName("error")
    private ErrorDetail error = null;

    @SerializedName("profile")
    private UserProfile profile = null;

    public String getStatus() {
        return status;
    }

    public ErrorDetail getError() {
        return error;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
