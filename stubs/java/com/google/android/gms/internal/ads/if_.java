// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class if_ implements jf {
    public if_(IBinder remote) {
    }
}
