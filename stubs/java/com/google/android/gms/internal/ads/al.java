// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executor;

public class al {
    public al(bf source, Executor executor, Context context) {
    }
}
