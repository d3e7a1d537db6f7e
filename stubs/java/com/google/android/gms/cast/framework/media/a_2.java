// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework.media;

/** MediaQueue under its shrunk name. */
public class a_2 {
    public a_2(b client, int cacheSize, int prefetchCount) {
    }

    public void a() {
    }
}
