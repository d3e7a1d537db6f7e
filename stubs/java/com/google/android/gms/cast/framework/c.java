// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework;

import unnamed.SessionEventListener;

/** SessionManager under its shrunk name. */
public class c {
    public b c() {
        return null;
    }

    public void a(SessionEventListener<b> listener, Class<b> sessionClass) {
    }

    public void e(SessionEventListener<b> listener, Class<b> sessionClass) {
    }

    public Object f() {
        return null;
    }
}
