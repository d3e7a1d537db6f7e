/*
 * Adapter that forwards a request completion to a ResponseHandler. It passes the status, error and
 * body together with the URL captured at construction; the URL and headers delivered with the
 * response are not passed on.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseCallback implements RequestCallback {
    public final ResponseHandler handler;
    public final String requestUrl;

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.handler.handleResponse(statusCode, error, body, this.requestUrl);
    }

    public ResponseCallback(ResponseHandler handler, String requestUrl) {
        this.handler = handler;
        this.requestUrl = requestUrl;
    }
}
