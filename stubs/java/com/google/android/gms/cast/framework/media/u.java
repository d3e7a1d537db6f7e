// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework.media;

import java.util.Set;

/** A progress request shared by the listeners of one interval. */
public class u {
    public u(b client, long interval) {
    }

    public static Set<b.e> h(u request) {
        return null;
    }

    public long a() {
        return 0;
    }

    public void b(b.e listener) {
    }

    public void c(b.e listener) {
    }

    public boolean d() {
        return false;
    }

    public void e() {
    }

    public void f() {
    }

    public boolean g() {
        return false;
    }
}
