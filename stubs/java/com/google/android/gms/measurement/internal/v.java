// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

/** The client of the remote measurement service. */
public class v {
    public m a;

    public static e H(v service) {
        return null;
    }

    public static void K(v service, e client) {
    }

    public static void L(v service) {
    }

    public static void M(v service, ComponentName name) {
    }

    public static void N(v service) {
    }

    public void p(e client, zzab property, zzp metadata) {
    }
}
