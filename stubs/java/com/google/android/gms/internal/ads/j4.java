// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

public class j4 {
    public static j4 D() {
        return null;
    }
}
