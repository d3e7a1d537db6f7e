// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;

public class j {
    public static Handler i;
}
