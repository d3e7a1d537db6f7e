package unnamed;

import com.seltevex.android.sdk.proview.data.models.status.SessionStatus;

/**
 * A proctoring session as stored on the device, with its status.
 */
public final class SessionRecord {
    public final String sessionId;
    public SessionStatus status;

    public SessionRecord(String sessionId, SessionStatus status) {
        this.sessionId = sessionId;
        this.status = status;
    }
}
