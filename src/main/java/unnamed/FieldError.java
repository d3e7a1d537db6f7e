package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One field validation error of a proctoring server reply.
 */
public final class FieldError {
    @Expose @SerializedName("field") public String field;
    @Expose @SerializedName("message") public String message;

    public FieldError(String field, String message) {
        this.field = field;
        this.message = message;
    }
}
