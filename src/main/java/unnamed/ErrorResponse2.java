/*
 * Error status that adds a numeric error code, a timestamp and an optional detail text to the
 * status code and message kept by Status2.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ErrorResponse2 extends Status2 {
    public final int code;
    public final long timestamp;
    @Nullable
    public final String detail;

    public ErrorResponse2(int statusCode, String statusMessage, int code, long timestamp, @Nullable String detail) {
        super(statusCode, statusMessage);
        this.code = code;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}
