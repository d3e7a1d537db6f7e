/*
 * Reacts to a failed Google Play services connection by clearing the cache service and client
 * stored on a CacheServiceConnector while holding that connector's lock. It then wakes every
 * thread waiting on the lock so they can observe the cleared state.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ClientConnectionFailureListener implements BaseGmsClient.BaseOnConnectionFailedListener {

    public final CacheServiceConnector connector;

    public ClientConnectionFailureListener(CacheServiceConnector cacheServiceConnector) {
        this.connector = cacheServiceConnector;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // All changes happen under the connector's lock, so waiters see the cleared service and
        // client together.
        synchronized (CacheServiceConnector.getLock(this.connector)) {
            CacheServiceConnector.setCacheService(this.connector, null);
            if (CacheServiceConnector.getClient(this.connector) != null) {
                CacheServiceConnector.clearClient(this.connector, null);
            }
            // notifyAll must be called while holding the same monitor, which is why it sits inside
            // the synchronized block.
            CacheServiceConnector.getLock(this.connector).notifyAll();
        }
    }
}
