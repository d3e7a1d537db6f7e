/*
 * Creates Session2 objects that share one transport, a stream supplier wrapping the given
 * StreamSource, one retry policy and an adjustable buffer size.
 */
package unnamed;

import java.util.Objects;

public final class SessionFactory2 implements SessionFactoryContract {
    public final Transport transport;
    public final StreamSupplier streamSupplier;
    public final LoadRetryPolicy retryPolicy;
    public int bufferSize;

    public SessionFactory2(Transport transport, StreamSource source) {
        StreamSupplier supplier = () -> new com.google.android.gms.internal.ads.h(source);
        this.transport = transport;
        this.streamSupplier = supplier;
        new SessionAllocator();
        this.retryPolicy = new LoadRetryPolicy(-1);
        // The default buffer size is 1048576 (2^20). setBufferSize changes it for sessions created
        // afterwards and returns this for chaining.
        this.bufferSize = 1048576; // 1M
    }

    /**
     * Creates a session for the given request.
     */
    public final Session2 newSession(RequestData request) {
        // A request whose properties are null fails here with NullPointerException before any
        // session is built.
        Objects.requireNonNull(request.properties);
        return new Session2(request,
                transport,
                streamSupplier,
                SessionDefaults.INSTANCE,
                retryPolicy,
                bufferSize,
                null,
                null
        );
    }


    public final SessionFactory2 setBufferSize(int size) {
        this.bufferSize = size;
        return this;
    }

}
