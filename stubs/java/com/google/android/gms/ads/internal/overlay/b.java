// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Bundle;

public class b {
    protected Activity a;
    protected int H;

    public b(Activity activity) {
    }

    public void p0(Bundle savedInstanceState) {
    }
}
