/*
 * One Gson model serves both ways: setMode and setUserId fill the request, and the getters read
 * the reply.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Request (mode, userId) and reply (status, code, data) of the question and score calls.
 */
public class QuestionsResponse {
    @SerializedName("status")
    private String status = null;

    /**
     * A primitive, so it reads 0 when the reply leaves code out.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("mode")
    private String mode = null;

    @SerializedName("userId")
    private String userId = null;

    /**
     * Null until a reply with data is parsed.
     */
    @SerializedName("data")
    private QuestionResponse data = null;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public QuestionResponse getData() {
        return data;
    }
}
