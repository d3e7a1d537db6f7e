// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.internal.measurement;

/** A generated message. */
public class q1 {
    public static q1 r() {
        return null;
    }
}
