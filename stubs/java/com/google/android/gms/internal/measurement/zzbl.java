// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.internal.measurement;

/** The commands of the measurement script engine. */
public enum zzbl {
    ADD,
    AND,
    NOT,
    OR
}
