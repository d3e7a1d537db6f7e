// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework;

import android.content.Intent;
import android.os.IBinder;

/** Proxy for a remote reconnection service. */
public class f implements g {
    public f(IBinder remote) {
    }

    @Override
    public IBinder z2(Intent intent) {
        return null;
    }

    @Override
    public void zze() {
    }

    @Override
    public void h() {
    }

    @Override
    public int h6(Intent intent, int flags, int startId) {
        return 0;
    }
}
