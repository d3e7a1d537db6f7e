// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.LoggedEvent;

public class ui {
    public void h(LoggedEvent event) {
    }
}
