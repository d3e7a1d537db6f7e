// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The initialization parameters handed to the measurement service. */
public class zzcl {
    public long b;
    public boolean c;
    public String d;
    public String e;
    public String f;
    public Bundle g;
    public String h;
}
