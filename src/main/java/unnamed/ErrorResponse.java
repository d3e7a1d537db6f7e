package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body of the {errors: [...]} shape that ApiCall falls back to.
 */
public final class ErrorResponse {
    @SerializedName("errors")
    public List<? extends ErrorDetail> errors;
}
