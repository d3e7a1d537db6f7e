/*
 * Holds a status string, an error detail and a typed ResponseData, each null until Gson fills it
 * from the matching JSON key; there are getters but no setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the user, progress, session and support calls.
 */
public class ApiResult {
    @SerializedName("status")
    private String status = null;

    @SerializedName("error")
    private ErrorDetail error = null;

    @SerializedName("data")
    private ResponseData data = null;

    public String getStatus() {
        return status;
    }

    public ErrorDetail getError() {
        return error;
    }

    public ResponseData getData() {
        return data;
    }
}
