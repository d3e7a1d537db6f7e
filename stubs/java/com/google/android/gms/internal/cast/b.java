// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.internal.cast;

import android.os.Binder;

/** Base of the binder stubs. */
public class b extends Binder {
    public b(String descriptor) {
    }
}
