/*
 * Keeps a single ReceiverProxy registered on the stored context while the registry is listening or
 * has listeners, and passes values on to those listeners. setListening sets the flag and
 * reconciles the registration at once; subclasses implement onReceive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class BroadcastRegistry {

    public final Set listeners;
    @Nullable
    public ReceiverProxy receiver;
    public volatile boolean listening;
    public final DispatchSink sink;
    public final IntentFilter filter;
    public final Context context;

    public BroadcastRegistry(DispatchSink sink, IntentFilter filter, Context context) {
        this.listeners = new HashSet<>();
        this.receiver = null;
        this.listening = false;
        this.sink = sink;
        this.filter = filter;
        this.context = ContextUtils.getApplicationContext(context);
    }

    /**
     * Registers when there is demand and no receiver yet, and unregisters when there is neither;
     * the two conditions exclude each other, so each call does at most one of them. setListening
     * calls it under the object's lock.
     */
    public final void updateRegistration() {
        boolean shouldBeRegistered = this.listening || !this.listeners.isEmpty();

        if (shouldBeRegistered && this.receiver == null) {
            this.receiver = new ReceiverProxy(this, null);
            this.context.registerReceiver(this.receiver, this.filter);
        }

        if (!this.listening && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public abstract void onReceive(Context context, Intent intent);

    public final synchronized void setListening(boolean listening) {
        this.listening = listening;
        this.updateRegistration();
    }

    public final synchronized boolean isRegistered() {
        return this.receiver != null;
    }

    public final synchronized void notifyListeners(Object o) {
        // Iterates a copy so a listener can add or remove listeners from onUpdate without a
        // ConcurrentModificationException.
        for (Iterator iterator = new HashSet<>(this.listeners).iterator(); iterator.hasNext();) {
            Listener listener = (Listener) iterator.next();
            listener.onUpdate(o);
        }
    }
}
