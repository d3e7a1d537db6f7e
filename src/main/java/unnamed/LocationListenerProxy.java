/*
 * Binder proxy over an IBinder, tagged with the ILocationListener descriptor; it adds no methods
 * of its own.
 */
package unnamed;

import android.os.IBinder;

public final class LocationListenerProxy extends BaseProxy implements RemoteMetadataInterface {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
