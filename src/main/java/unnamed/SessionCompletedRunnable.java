/*
 * RxJava Action that, when run, logs a completion message carrying the session ID of the
 * UploadSession given at construction.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class SessionCompletedRunnable implements Action {

    public final UploadSession session;

    @Override
    public final void run() {
        Logger3.log("Session Completed for Session ID " + this.session.sessionId);
    }

    public SessionCompletedRunnable(UploadSession uploadSession) {
        this.session = uploadSession;
    }
}
