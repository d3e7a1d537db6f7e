// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.measurement.internal;

/** Base of the parts that belong to the measurement service. */
public class t {
    public m a;

    public t(m measurement) {
    }

    public void f() {
    }
}
