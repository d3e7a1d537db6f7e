// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.internal.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.g;

/** Loads the framework's service implementations. */
public class o0 {
    public static g d(Context context, Object sessionManager, Object discoveryManager) {
        return null;
    }
}
