/*
 * Runs as an Android Service whose lifecycle callbacks are all passed on to serviceImpl, which
 * onCreate builds with o0.d from values taken from the a_2 instance. If serviceImpl is null, each
 * callback does nothing of its own: onBind returns null and onStartCommand returns 2. A
 * RemoteException thrown by the delegate is caught and passed to logger together with the name of
 * the callback.
 */
package com.google.android.gms.cast.framework;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.gms.internal.cast.o0;

import unnamed.MediaLoadRequestDataLogger;

public class ReconnectionService extends Service {
    public static final MediaLoadRequestDataLogger logger = new MediaLoadRequestDataLogger("ReconnectionService");
    @Nullable
    public g serviceImpl;

    @Override
    @Nullable
    public IBinder onBind(@NonNull Intent intent) {
        // Returning null refuses the binding.
        if (this.serviceImpl == null) {
            return null;
        }
        try {
            return this.serviceImpl.z2(intent);
        } catch (RemoteException e) {
            logger.b(e, "Unable to call %s on %s.", "onBind", g.class.getSimpleName());
            return null;
        }
    }

    @Override
    public void onCreate() {
        a_2 instance = a_2.d(this);
        // The other callbacks rely on this assignment, so they depend on onCreate having run
        // first.
        this.serviceImpl = o0.d(this, instance.b().f(), instance.g().a());
        if (this.serviceImpl != null) {
            try {
                this.serviceImpl.zze();
            } catch (RemoteException e) {
                logger.b(e, "Unable to call %s on %s.", "onCreate", g.class.getSimpleName());
            }
            super.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        if (this.serviceImpl != null) {
            try {
                this.serviceImpl.h();
            } catch (RemoteException e) {
                logger.b(e, "Unable to call %s on %s.", "onDestroy", g.class.getSimpleName());
            }
            super.onDestroy();
        }
    }

    @Override
    public int onStartCommand(@NonNull Intent intent, int flags, int startId) {
        if (this.serviceImpl == null) {
            // 2 is Service.START_NOT_STICKY.
            return 2;
        }
        try {
            return this.serviceImpl.h6(intent, flags, startId);
        } catch (RemoteException e) {
            logger.b(e, "Unable to call %s on %s.", "onStartCommand", g.class.getSimpleName());
            return 2;
        }
    }
}
