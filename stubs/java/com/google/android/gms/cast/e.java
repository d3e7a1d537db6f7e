// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast;

/** A task of the Cast client. */
public class e {
    public f a;
}
