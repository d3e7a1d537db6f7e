// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.internal.cast;

/** Records which framework features are used. */
public class a0 {
    public static void b(zzkx feature) {
    }
}
