// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.i;

import unnamed.CastSessionHelper;

/** CastSession under its shrunk name. */
public class b extends Session {
    public b(Context context, String category, String sessionId, CastOptions options, CastSessionHelper helper) {
        super(context, category, sessionId);
    }

    public static void x(b session, int reason) {
    }

    public static i z(b session) {
        return null;
    }

    public boolean c() {
        return false;
    }

    public com.google.android.gms.cast.framework.media.b q() {
        return null;
    }

    public CastDevice p() {
        return null;
    }

    @Override
    protected void start(Bundle routeInfoExtra) {
    }

    @Override
    protected void resume(Bundle routeInfoExtra) {
    }

    @Override
    protected void end(boolean stopCasting) {
    }
}
