// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicLong;

/** The measurement worker's scheduler. */
public class l {
    public m a;

    public static AtomicLong t() {
        return null;
    }
}
