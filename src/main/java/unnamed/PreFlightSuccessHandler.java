/*
 * Handles a successful pre-flight start as an RxJava Consumer: it stores the received
 * ProviewSession on the PreFlightManager, logs the start, then hands the session id to the
 * caller's callback.
 */
package unnamed;

import app.proview.session.ProviewSession;

import com.seltevex.android.sdk.proview.callbacks.PreFlightInitializeCallback;

import io.reactivex.functions.Consumer;

/**
 * Keeps the session that initializePreFlight got and tells the caller its id.
 */
public final class PreFlightSuccessHandler implements Consumer<ProviewSession> {
    public final PreFlightManager manager;
    public final PreFlightInitializeCallback callback;

    public PreFlightSuccessHandler(PreFlightManager manager, PreFlightInitializeCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(ProviewSession session) {
        // The manager holds the session before the callback runs, so code reached from the
        // callback already sees it.
        manager.setSession(session);
        PermissionViewUtils.logInfo(manager, "PreFlight initialized.");
        // Only the id reaches the callback; the full session stays with the manager.
        callback.onPreFlightInitialized(session.sessionId);
    }
}
