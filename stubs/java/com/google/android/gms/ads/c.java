// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.ads;

public class c {
    public c(int code, String message, String domain, Object cause, Object responseInfo) {
    }

    public int a() {
        return 0;
    }
}
