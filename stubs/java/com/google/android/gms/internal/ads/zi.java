// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executor;
import unnamed.ResultConverter;
import unnamed.SessionComponent;
import unnamed.SessionConfig;
import unnamed.SessionResult;

public class zi {
    public zi(SessionComponent component, Context context, Executor executor, th source, SessionConfig config,
            ResultConverter<rl, SessionResult> converter) {
    }
}
