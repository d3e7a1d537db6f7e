// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ExecutableFuture;

public class do_ {
    public static void K(do_ future, zm payload) {
    }

    public static void T(do_ future, Object value) {
    }

    public static void U(do_ future, int position, ExecutableFuture result) {
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
