/*
 * Wraps a fetched ProviewSession and writes its status to the SDK's repository: IN_PROGRESS on
 * start, COMPLETED on stop and STOPPED on abort. Each write is made before the caller's listener
 * is told. The constructor creates the tracker, so recordEvent works without startSession. Abort
 * and release close the tracker. Abort also notifies the pre-flight state listener, when one is
 * set.
 */
package unnamed;

import app.proview.model.PhotoDocType;
import app.proview.session.ProviewSession;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.data.models.status.SessionStatus;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewAbortSessionListener;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStartSessionListener;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStopSessionListener;

/**
 * The proctoring session in use, set by Proview.startPreflight: its type, its state listener, and
 * start/stop/abort. Events recorded while it runs are rated by ProviewSessionTracker and stored.
 */
public class SeltevexProviewSession {
    public static SeltevexProviewSession instance;

    public final ProviewSession session;
    public final String sessionId;
    public ProviewSessionTracker tracker;
    public PreFlightListener stateListener;

    public SeltevexProviewSession(ProviewSession session) {
        this.session = session;
        this.sessionId = session.sessionId;
        // Events are tracked from the start: the app never calls startSession.
        tracker = new ProviewSessionTracker("", "", session.name != null ? session.name : "", repository(), new ProviewProfile("high"), session);
    }

    /**
     * The session type decides the flow: 2 means enrollment and 3 means authentication, and any
     * other value makes both checks false.
     */
    public final Boolean isEnrollment() {
        return session.type == 2;
    }

    public final Boolean isAuthentication() {
        return session.type == 3;
    }

    public final String getTitle() {
        return session.name;
    }

    public final void setStateListener(PreFlightListener listener) {
        this.stateListener = listener;
    }

    /**
     * The repository is looked up from the Proview singleton on every call rather than kept.
     */
    public final ProviewRepository repository() {
        return Proview.Companion.get().getProviewRepository$proview_android_sdk_externalRelease();
    }

    public void startSession(ProviewStartSessionListener listener) {
        // A new tracker is built only when none exists, so the one from the constructor is reused.
        if (tracker == null) {
            tracker = new ProviewSessionTracker("", "", session.name != null ? session.name : "", repository(), new ProviewProfile("high"), session);
        }
        repository().saveSession(new SessionRecord(sessionId, SessionStatus.IN_PROGRESS));
        listener.onSuccess();
    }

    public void stopSession(ProviewStopSessionListener listener) {
        repository().saveSession(new SessionRecord(sessionId, SessionStatus.COMPLETED));
        listener.onSuccess();
    }

    /**
     * Order on abort: the STOPPED status is stored, the tracker is closed, the SDK listener
     * succeeds, and the pre-flight listener hears of the abort last.
     */
    public void abortSession(ProviewAbortSessionListener listener) {
        repository().saveSession(new SessionRecord(sessionId, SessionStatus.STOPPED));
        if (tracker != null) {
            tracker.close();
        }
        listener.onSuccess();
        if (stateListener != null) {
            stateListener.onSessionAborted();
        }
    }

    /**
     * Returns false with no tracker; otherwise returns the tracker's own result for the event
     * under this session's id.
     */
    public boolean recordEvent(PhotoDocType event) {
        if (tracker == null) {
            return false;
        }
        return tracker.trackEvent(sessionId, event);
    }

    /** The pre-flight ends on the ready screen (not the error screen) while a session is set. */
    public final Boolean isEnabled() {
        return Boolean.TRUE;
    }

    public final String getAscId() {
        return sessionId;
    }

    public final int getAttempt() {
        return session.sequence;
    }

    public final Boolean isAlternateFlow() {
        return Boolean.FALSE;
    }

    /** The event type of the SDK's event id, or null when there is none. */
    public final EventType findEventType(int id) {
        // Scans every PhotoDocType and returns the first whose event id equals id. The null check
        // keeps a type without an id from being unboxed.
        for (PhotoDocType type : PhotoDocType.values()) {
            if (type.eventId != null && type.eventId == id) {
                return new EventType(type.eventCause, id);
            }
        }
        return null;
    }

    /**
     * Closes the tracker but keeps the reference.
     */
    public final void release() {
        if (tracker != null) {
            tracker.close();
        }
    }
}
