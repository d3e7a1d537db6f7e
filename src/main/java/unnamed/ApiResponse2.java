/*
 * Gson maps the JSON keys status, status_code, error and data onto these fields through
 * @SerializedName. Every field starts as null, so a key missing from the JSON stays null. Only
 * data can be replaced after parsing, through setData.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {
    @SerializedName("status")
    private String status = null;

    @SerializedName("status_code")
    private Integer statusCode = null;

    @SerializedName("error")
    private ErrorDetail error = null;

    @SerializedName("data")
    private ResponseData data = null;


    /**
     * Get data
     *
     * @return data
     **/
    public ResponseData getData() {
        return data;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    /**
     * Get error
     *
     * @return error
     **/
    public ErrorDetail getError() {
        return error;
    }


    /**
     * Get status
     *
     * @return status
     **/
    public String getStatus() {
        return status;
    }

}
