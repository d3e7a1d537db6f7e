// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.FormatBuilder;

public class zzkc {
    public long D;

    public FormatBuilder a() {
        return null;
    }
}
