/*
 * Wraps a Consumer so that session bookkeeping through rg.f runs on both success and failure.
 */
package unnamed;

/**
 * Notifies the session before passing each result on to the delegate.
 */
public final class ForwardingCallback implements Consumer {
    public final com.google.android.gms.internal.ads.rg session;

    public final Consumer delegate;

    @Override
    public final void onSuccess(Object result) {
        // The cast runs before rg.f, so a result that is not a SessionResult throws
        // ClassCastException. In that case neither the session nor the delegate is called.
        SessionResult sessionResult = (SessionResult) result;
        com.google.android.gms.internal.ads.rg.f(session);
        delegate.onSuccess(sessionResult);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        com.google.android.gms.internal.ads.rg.f(session);
        delegate.onFailure(throwable);
    }

    public ForwardingCallback(com.google.android.gms.internal.ads.rg session, Consumer delegate) {
        this.session = session;
        this.delegate = delegate;
    }
}
