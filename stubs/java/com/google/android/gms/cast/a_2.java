// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast;

import com.google.android.gms.cast.CastDevice;

/** Cast under its shrunk name, for its message callback. */
public class a_2 {
    public interface d {
        void a(CastDevice castDevice, String namespace, String message);
    }
}
