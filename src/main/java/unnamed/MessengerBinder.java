/*
 * Binder proxy that passes its IBinder and the IMessengerCompat descriptor string to
 * InterfaceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class MessengerBinder extends InterfaceProxy implements MessengerInterface {
    public MessengerBinder(IBinder delegate) {
        super(delegate, "com.google.android.gms.iid.IMessengerCompat");
    }
}
