/*
 * Action that casts its argument to ve and calls q2 with a new we built from the source's zzb and
 * zzc values plus the two stored strings. Any other argument type makes the cast throw, and a
 * RemoteException propagates.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteRequestAction implements com.google.android.gms.internal.ads.ml {
    public final com.google.android.gms.internal.ads.zd source;
    public final String firstArg;
    public final String secondArg;

    @Override
    public final void a(Object adapter) throws RemoteException {
        ((com.google.android.gms.internal.ads.ve) adapter)
                .q2(new com.google.android.gms.internal.ads.we(source.zzb(), source.zzc()), firstArg, secondArg);
    }

    public RemoteRequestAction(com.google.android.gms.internal.ads.zd source, String firstArg, String secondArg) {
        this.source = source;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
