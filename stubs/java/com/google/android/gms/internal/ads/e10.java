// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ExtractorSource;

public class e10 implements mz {
    public static ExtractorSource j;

    public e10(int flags) {
    }
}
