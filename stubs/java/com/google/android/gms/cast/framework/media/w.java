// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework.media;

import android.os.RemoteException;

import unnamed.x51;

/** The image picker's binder interface. */
public interface w {
    x51 f() throws RemoteException;
}
