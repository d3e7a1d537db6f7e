// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ExecutableFuture;

public class ki {
    public ExecutableFuture a(zzcbk input) {
        return null;
    }
}
