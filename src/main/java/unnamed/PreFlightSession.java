package unnamed;

import app.proview.session.ProviewSession;

/**
 * The session that Proview.startPreflight makes current.
 */
public final class PreFlightSession extends SeltevexProviewSession {

    public PreFlightSession(ProviewSession session) {
        super(session);
    }
}
