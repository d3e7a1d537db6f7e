/*
 * Immutable holder for an HTTP status code, an optional reason phrase, a header list and the raw
 * body bytes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Header;

import java.util.Collections;
import java.util.List;

public final class HttpResponse {
  public final int statusCode;
  @Nullable
  public final String reason;
  public final List<Header> headers;
  public final byte[] body;

  public HttpResponse(int statusCode, @Nullable String reason, @Nullable List<Header> headers, byte[] body) {
    this.statusCode = statusCode;
    this.reason = reason;
    // A null header list becomes an empty list; otherwise callers get a read-only view over the
    // list passed in, not a copy.
    this.headers = headers == null ? Collections.emptyList() : Collections.unmodifiableList(headers);
    this.body = body;
  }
}
