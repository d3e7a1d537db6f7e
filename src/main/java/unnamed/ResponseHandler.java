/*
 * Callback contract with three overloads: a single response object, a status code with error, body
 * bytes and URL, or a response plus a body string.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzfcr;

public interface ResponseHandler {
    void handle(zzank response);

    void handleResponse(int statusCode, Throwable error, byte[] body, String url);

    void handleResponse(zzfcr response, String body);
}
