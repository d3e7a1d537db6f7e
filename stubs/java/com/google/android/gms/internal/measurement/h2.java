// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.internal.measurement;

/** Base of the extendable generated messages. */
public class h2 {
}
