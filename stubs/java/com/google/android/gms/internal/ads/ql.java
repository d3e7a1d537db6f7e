// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

public class ql {
    public static Object S6(ql ad) {
        return null;
    }
}
