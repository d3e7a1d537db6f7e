package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson envelope of most replies and of the request bodies that carry a free-form data map. Untyped JSON numbers in data arrive as Double.
 */
public class ApiPayload {
    @SerializedName("status")
    private String status = null;

    @SerializedName("code")
    private int code;

    @SerializedName("error")
    private ErrorDetail error = null;

    @SerializedName("data")
    private Map<String, Object> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public ErrorDetail getError() {
        return error;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
