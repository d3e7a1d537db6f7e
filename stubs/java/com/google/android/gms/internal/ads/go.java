// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ExecutableFuture;

public interface go {
    ExecutableFuture a(Object input) throws Exception;
}
