// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface s3 {
    zzayg X2(zzayj request) throws RemoteException;

    zzayg q2(zzayj request) throws RemoteException;

    long h3(zzayj request) throws RemoteException;
}
