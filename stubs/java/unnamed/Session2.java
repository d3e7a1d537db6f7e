// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

public class Session2 {
    public Session2(RequestData request, Transport transport, StreamSupplier streamSupplier, SessionDefaults defaults,
            LoadRetryPolicy retryPolicy, int bufferSize, Object listener, Object tag) {
    }
}
