// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class j6 implements k6 {
    public j6(IBinder remote) {
    }

    @Override
    public void zze() {
    }
}
