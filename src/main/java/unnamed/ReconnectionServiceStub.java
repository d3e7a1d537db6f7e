package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base stub for implementing {@link com.google.android.gms.cast.framework.g} over a binder.
 */
public abstract class ReconnectionServiceStub extends com.google.android.gms.internal.cast.b
        implements com.google.android.gms.cast.framework.g {
    /**
     * Returns the local interface behind the binder, or a proxy to the remote one.
     */
    public static com.google.android.gms.cast.framework.g asInterface(IBinder binder) {
        // A null binder gives null rather than a wrapper around nothing.
        if (binder == null) {
            return null;
        }
        // This descriptor must match the one the service side registers, or local lookup finds
        // nothing and a new f wraps the binder.
        IInterface iInterface = binder.queryLocalInterface(
                "com.google.android.gms.cast.framework.IReconnectionService");
        if (iInterface instanceof com.google.android.gms.cast.framework.g) {
            return (com.google.android.gms.cast.framework.g) iInterface;
        }
        return new com.google.android.gms.cast.framework.f(binder);
    }

    protected ReconnectionServiceStub() {
        super(null);
    }

}
