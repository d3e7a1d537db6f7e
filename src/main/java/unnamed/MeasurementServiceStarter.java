/*
 * Runnable that, when run, gets a Context through the owner's serviceClient and calls v on the
 * same a object. It then passes the client, with a ComponentName for AppMeasurementService in that
 * context, to the static method M.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceStarter implements Runnable {
    public final MeasurementServiceConnection owner;

    public MeasurementServiceStarter(MeasurementServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.google.android.gms.measurement.internal.v service = this.owner.serviceClient;
        Context context = service.a.y();
        this.owner.serviceClient.a.v();
        com.google.android.gms.measurement.internal.v.M(service, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
