/*
 * Gson reads the reply's status, error and data. The media URL sits at getData().getUrl(), and
 * both getData() and the url are null when the reply lacks them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the media URL call.
 */
public class TextResponse {
    @SerializedName("status")
    private String status = null;

    @SerializedName("error")
    private ErrorDetail error = null;

    @SerializedName("data")
    private Data data = null;

    public ErrorDetail getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("url")
        private String url = null;

        public String getUrl() {
            return url;
        }
    }
}
