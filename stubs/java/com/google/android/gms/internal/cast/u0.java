// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.internal.cast;

/** A generated message. */
public class u0 {
    public static u0 m() {
        return null;
    }
}
