/*
 * Runnable that reads d() from the ci source and passes the result to the ua callback's j5, so
 * both calls happen on whichever thread runs the task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ua;

public final class SendResultTask implements Runnable {
    public final com.google.android.gms.internal.ads.ci source;
    public final ua callback;

    public SendResultTask(com.google.android.gms.internal.ads.ci source, ua callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.google.android.gms.internal.ads.ci source = this.source;
        ua callback = this.callback;
        try {
            callback.j5(source.d());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
