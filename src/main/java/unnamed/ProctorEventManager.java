/*
 * Filters proctoring events. While isActive is false, every notifyEvent call is dropped. Otherwise
 * the event is recorded on the session, and it is forwarded to the listener only when a listener
 * is set and the event yields a message for this context. Construction also registers a headset
 * plug receiver on the context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.proview.model.PhotoDocType;

import com.seltevex.android.sdk.proview.core.services.HeadSetStateReceiver;
import com.seltevex.android.sdk.proview.view.listeners.ProctorEventListener;

/**
 * Records the proctoring events of a session while it is active, and tells the listener of
 * those that have a warning to show.
 */
public final class ProctorEventManager {
    public final Context context;
    public final SeltevexProviewSession session;
    public final HeadSetStateReceiver headSetStateReceiver;
    public ProctorEventListener proctorEventListener;
    public boolean isActive;

    public ProctorEventManager(Context context, SeltevexProviewSession session) {
        this.context = context;
        this.session = session;
        headSetStateReceiver = new HeadSetStateReceiver(context);
        // Because registration happens here, each new manager adds its own receiver on the given
        // context.
        context.registerReceiver(headSetStateReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        headSetStateReceiver.isRegistered = true;
    }

    public final void notifyEvent(PhotoDocType event) {
        if (!isActive) {
            return;
        }
        session.recordEvent(event);
        if (proctorEventListener != null && event.getMessage(context) != null) {
            proctorEventListener.onProctorEventNotify(event);
        }
    }
}
