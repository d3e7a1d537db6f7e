// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public Object f() {
        return null;
    }
}
