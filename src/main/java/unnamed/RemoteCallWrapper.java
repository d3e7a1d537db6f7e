/*
 * Makes one remote call on remoteCallback, but only when ql.S6(adInstance) returns a non-null
 * value. A RemoteException from that call is logged and swallowed, so invokeRemote never passes it
 * to its caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.k6;
import com.google.android.gms.internal.ads.ql;

public final class RemoteCallWrapper extends RemoteWrapperBase {
    public final ql adInstance;
    public final k6 remoteCallback;

    @Override
    public final void invokeRemote() {
        if (ql.S6(adInstance) != null) {
            try {
                remoteCallback.zze();
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
            }
        }

    }

    public RemoteCallWrapper(ql adInstance, k6 remoteCallback) {
        this.adInstance = adInstance;
        this.remoteCallback = remoteCallback;
    }
}
