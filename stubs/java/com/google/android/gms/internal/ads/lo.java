// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import unnamed.ExecutableFuture;
import unnamed.ResultConverter;

public class lo {
    public static ExecutableFuture i(ExecutableFuture input, go function, Executor executor) {
        return null;
    }

    public static <I, O> ExecutableFuture<O> j(ExecutableFuture<I> input, ResultConverter<I, O> function, Executor executor) {
        return null;
    }
}
