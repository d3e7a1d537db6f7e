package com.seltevex.android.sdk.proview.core.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger3;

/**
 * Listens for a headset being plugged in or out during proctoring. isRegistered tells the owner
 * whether it still has to unregister it.
 */
public final class HeadSetStateReceiver extends BroadcastReceiver {
    public final Context context;
    public boolean isRegistered;

    public HeadSetStateReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // "state" is 1 when a headset is plugged in, 0 when it is removed.
        Logger3.log("headset state " + intent.getIntExtra("state", -1));
    }
}
