/*
 * Forwards four callbacks to the session object held in the field. F hands its int to a static
 * method on that session's class together with the session. The other three fetch an object
 * through the static accessor z and do nothing when it returns null. Otherwise they call a method
 * on it, and for l6 and zzb a completion callback built around this listener is attached to the
 * returned result.
 */
package unnamed;

import com.google.android.gms.cast.LaunchOptions;

/**
 * Forwards calls to a cast session.
 */
public final class CastSessionListener extends com.google.android.gms.cast.framework.t {

    public final com.google.android.gms.cast.framework.b session;

    public CastSessionListener(com.google.android.gms.cast.framework.b s) {
        session = s;
    }

    @Override
    public final void F(int i) {
        com.google.android.gms.cast.framework.b.x(session, i);
    }

    @Override
    public final void k0(String s) {
        // z is called again on the next line rather than stored, so the check and the call each
        // read it separately.
        if (com.google.android.gms.cast.framework.b.z(session) != null) {
            com.google.android.gms.cast.framework.b.z(session).U(s);
        }
    }

    @Override
    public final void l6(String s, LaunchOptions launchOptions) {
        if (com.google.android.gms.cast.framework.b.z(session) != null) {
            com.google.android.gms.cast.framework.b.z(session)
                    .V0(s, launchOptions)
                    .addOnCompleteListener(new LaunchResultCallback(this));
        }
    }

    @Override
    public final void zzb(String s, String s2) {
        // The object from z is cast to com.google.android.gms.cast.f before C is called, with null
        // passed as the third argument.
        if (com.google.android.gms.cast.framework.b.z(session) != null) {
            ((com.google.android.gms.cast.f)
                    com.google.android.gms.cast.framework.b.z(session))
                    .C(s, s2, null)
                    .addOnCompleteListener(new SessionResultCallback(this));
        }
    }
}
