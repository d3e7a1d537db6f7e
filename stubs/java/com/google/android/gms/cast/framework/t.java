// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;

/** Base of the session's controller callbacks. */
public abstract class t {
    public abstract void F(int reason);

    public abstract void k0(String sessionId);

    public abstract void l6(String applicationId, LaunchOptions launchOptions);

    public abstract void zzb(String applicationId, String sessionId);
}
