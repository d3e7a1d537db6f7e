// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.ConnectionInfoCreator;

public class zzbdd implements Parcelable {
    public static final Parcelable.Creator<zzbdd> CREATOR = new ConnectionInfoCreator();

    public zzbdd(int code, String message, String domain, zzbdd cause, IBinder info) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
