/*
 * Client task that opens a connection to a remote ads service. Once connected, it sends its
 * request handler along with a callback, and it records a failure in the shared responses when
 * that call cannot be made. The constructor builds the connection on the runtime's looper and
 * registers this object for both connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzeaa;

public final class RemoteSignalsClientTask extends RemoteConnectionClient {
    public RemoteSignalsClientTask(Context context) {
        super();
        Looper looper = AdRuntime.looperProvider().getLooper();
        this.connection = new com.google.android.gms.internal.ads.pd(context, looper, this, this);
    }


    @Override
    public final void onConnected(Bundle bundle) {
        // The lock and the disconnected flag make sure the request is sent at most once, even if
        // onConnected is delivered again.
        synchronized (this.lock) {
            if (this.disconnected) {
                return;
            }
            this.disconnected = true;
            try {
                this.connection.d().q5(this.requestHandler, new RemoteSignalsCallback(this));
            } catch (IllegalArgumentException | RemoteException e) {
                this.responses.fail(new zzeaa(1));
            } catch (Throwable e) {
                // Unexpected errors are reported first and then still fail the responses, so
                // waiters are always completed.
                AdRuntime.errorReporter().report(e, "RemoteSignalsClientTask.onConnected");
                this.responses.fail(new zzeaa(1));
            }
        }
    }
}
