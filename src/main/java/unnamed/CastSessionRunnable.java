/*
 * Runs a fixed series of static calls on session.a and, between them, passes the stored state to
 * onStateChanged on each CastCallback in the list that o returns.
 */
package unnamed;

import java.util.List;

public final class CastSessionRunnable implements Runnable {
    public final com.google.android.gms.cast.e session;
    public final int state;

    public CastSessionRunnable(com.google.android.gms.cast.e sessionRunnableClass, int collectionInt) {
        session = sessionRunnableClass;
        state = collectionInt;
    }

    @Override
    public final void run() {
        com.google.android.gms.cast.e session = this.session;
        int state = this.state;
        com.google.android.gms.cast.f.s(session.a);
        com.google.android.gms.cast.f.u(session.a, 1);
        // The loop runs while synchronized on the list itself, so other code that locks the same
        // list cannot change it mid-loop.
        synchronized (com.google.android.gms.cast.f.o(session.a)) {
            for (CastCallback castCallbackClass : (List<CastCallback>) com.google.android.gms.cast.f.o(session.a)) {
                castCallbackClass.onStateChanged(state);
            }
        }
        com.google.android.gms.cast.f.r(session.a);
        com.google.android.gms.cast.f owner = session.a;
        com.google.android.gms.cast.f.t(owner, owner.a);
    }
}
