/*
 * Forwards each view event callback to a replaceable delegate and does nothing while the delegate
 * is null. Every method, setDelegate included, is synchronized on this object, so a delegate
 * cannot be swapped during a forwarded call.
 */
package unnamed;

import android.view.View;

public final class DelegatingListener implements ViewEventListener {
    public ViewEventListener delegate;

    @Override
    public final synchronized void onViewEvent(View view) {
        // Each callback reads the field into a local once, so the null check and the call use the
        // same listener.
        ViewEventListener listener = this.delegate;
        if (listener != null) {
            listener.onViewEvent(view);
        }
    }

    @Override
    public final synchronized void onEventStarted() {
        ViewEventListener listener = this.delegate;
        if (listener != null) {
            listener.onEventStarted();
        }
    }

    @Override
    public final synchronized void onEventFinished() {
        ViewEventListener listener = this.delegate;
        if (listener != null) {
            listener.onEventFinished();
        }
    }

    public final synchronized void setDelegate(ViewEventListener listener) {
        this.delegate = listener;
    }
}
