// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

/** The reconnection service's binder interface. */
public interface g {
    IBinder z2(Intent intent) throws RemoteException;

    void zze() throws RemoteException;

    void h() throws RemoteException;

    int h6(Intent intent, int flags, int startId) throws RemoteException;
}
