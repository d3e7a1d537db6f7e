// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

/** Base of the binder proxies. */
public class a_2 {
    public a_2(IBinder remote, String descriptor) {
    }

    public Parcel R0() {
        return null;
    }

    public Parcel x1(int code, Parcel data) {
        return null;
    }
}
