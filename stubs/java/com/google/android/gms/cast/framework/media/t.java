// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework.media;

/** The channel's callback into the media client. */
public class t {
    public t(b client, Object unused) {
    }
}
