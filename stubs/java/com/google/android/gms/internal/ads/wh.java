// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

public class wh {
    public static wh E() {
        return null;
    }

    public static void F(wh message, cv value) {
    }

    public static void G(wh message, cv value) {
    }

    public static void H(wh message, zzdj value) {
    }
}
