// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** The Cast client implementation, with its accessors. */
public abstract class f implements i {
    public Object a;

    public static void s(f client) {
    }

    public static void u(f client, int state) {
    }

    public static List o(f client) {
        return null;
    }

    public static void r(f client) {
    }

    public static void t(f client, Object value) {
    }

    public static void p(f client, boolean value) {
    }

    public static void q(f client, boolean value) {
    }

    public Task C(String applicationId, String sessionId, Object joinOptions) {
        return null;
    }
}
