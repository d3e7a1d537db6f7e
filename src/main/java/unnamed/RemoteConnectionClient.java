/*
 * Base for a client of a remote ad request service that reacts to connection callbacks. responses
 * carries the outcome: a connection failure passes a zzeaa(1) to it. disconnect works on
 * connection while holding lock.
 */
package unnamed;

import android.os.Binder;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzeaa;

import java.io.InputStream;

public abstract class RemoteConnectionClient implements BaseGmsClient.BaseConnectionCallbacks,
        BaseGmsClient.BaseOnConnectionFailedListener {
    public final com.google.android.gms.internal.ads.pf<InputStream> responses = new com.google.android.gms.internal.ads.pf<>();
    /**
     * Must be assigned before disconnect is called, because it is dereferenced there without a
     * null check.
     */
    @GuardedBy("mLock")
    @VisibleForTesting(otherwise = 3)
    public com.google.android.gms.internal.ads.pd connection;
    public zzcbk requestHandler;
    public final Object lock = new Object();
    public boolean started = false;
    public boolean disconnected = false;

    public final void disconnect() {
        // Setting the flag and disconnecting happen under lock, so other code synchronized on lock
        // sees both as one step.
        synchronized (this.lock) {
            // lock is acquired
            this.disconnected = true;
            if (this.connection.isConnected() || this.connection.isConnecting()) {
                this.connection.disconnect();
            }
            // Sends any Binder commands queued on this thread to the kernel driver right away.
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        AdLogger.log("Disconnected from remote ad request service.");
        this.responses.e(new zzeaa(1));

    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Only logs; nothing is sent to responses.
        AdLogger.log("Cannot connect to remote service, fallback to local instance.");
    }


}
