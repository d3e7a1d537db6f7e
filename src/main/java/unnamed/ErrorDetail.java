package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Error part of a reply. ApiCall reads field and message directly, the backend callers go
 * through the getters.
 */
public class ErrorDetail {
    @SerializedName("field")
    public String field = null;

    @SerializedName("message")
    public String message = null;

    @SerializedName("detail")
    public String detail = null;

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }
}
