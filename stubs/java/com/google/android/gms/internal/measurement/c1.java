// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.internal.measurement;

/** A generated message. */
public class c1 {
    public static c1 q() {
        return null;
    }
}
