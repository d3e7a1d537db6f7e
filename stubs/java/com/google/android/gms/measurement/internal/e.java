// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.measurement.internal;

/** The remote measurement service's interface. */
public interface e {
}
