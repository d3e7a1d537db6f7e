// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework;

import android.content.Context;

/** CastContext under its shrunk name. */
public class a_2 {
    public static a_2 d(Context context) {
        return null;
    }

    public c b() {
        return null;
    }

    public a_2 g() {
        return null;
    }

    public Object a() {
        return null;
    }
}
