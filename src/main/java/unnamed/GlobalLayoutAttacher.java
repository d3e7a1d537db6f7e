/*
 * Keeps a global-layout listener attached only while the host is both started and resumed. onStart
 * and onResume each set their own flag and attach once the other flag is also set. onStop and
 * onPause clear their flag and detach at once. attachListener adds the listener to the activity's
 * decor-view tree observer when one exists, and also registers it for view through
 * LayoutListeners. setActivity can swap the activity, and each attach or detach looks up the
 * observer from whichever activity is set at that moment.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class GlobalLayoutAttacher {
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public final View view;

    /**
     * May be null. Then attach skips the tree observer and only registers through LayoutListeners,
     * and detach returns without doing anything.
     */
    public Activity activity;

    /**
     * Set by attachListener and cleared by detachListener. It stops a second attach from adding
     * the same listener twice.
     */
    public boolean attached;
    public boolean started;
    public boolean resumed;

    /**
     * Returns null when the activity has no window or the window has no decor view, so every
     * caller checks before using the observer.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    public final void onStart() {
        started = true;
        // Attaching needs both flags. onStart after onResume attaches here, while onStart alone
        // waits for onResume.
        if (resumed) {
            attachListener();
        }
    }

    public final void onStop() {
        started = false;
        // Losing either the started or the resumed state detaches right away. There is no need to
        // wait for both.
        detachListener();
    }

    public final void onResume() {
        resumed = true;
        if (started) {
            attachListener();
        }
    }

    public final void onPause() {
        resumed = false;
        detachListener();
    }

    public final void attachListener() {
        if (!attached) {
            ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
            if (activity != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(listener);
                }
            }

            ServiceRegistry.viewHelper();
            LayoutListeners.register(view, listener);
            // Set even when no tree observer was found. Further attaches then do nothing until a
            // detach clears the flag.
            attached = true;
        }
    }

    public final void detachListener() {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (attached) {
            ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
            ViewTreeObserver viewTreeObserver = getViewTreeObserver(activity);
            if (viewTreeObserver != null) {
                ServiceRegistry.observerHelper();
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
            }
            // Cleared whether or not an observer was found to remove from, so the next attach adds
            // the listener again.
            attached = false;
        }
    }

    public GlobalLayoutAttacher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener listener,
            ViewTreeObserver.OnScrollChangedListener scrollListener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }
}
