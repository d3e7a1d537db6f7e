// Stand-in for Google Mobile Ads (play-services-ads, not served) and the Cast framework's request callback: only what the app's files call.
package unnamed;

public interface RequestListener {
    void onRequestCompleted(long requestId, int statusCode, Object data);

    void onRequestReplaced(long requestId);
}
