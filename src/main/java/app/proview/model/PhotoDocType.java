package app.proview.model;

import android.content.Context;

import com.seltevex.android.sdk.proview.R;

/**
 * Proctoring events: the server's event type id, the text sent as the event's description, and
 * the priority that ProviewSessionTracker rates. Events with a message are shown to the candidate.
 */
public enum PhotoDocType {
    FACE_NOT_DETECTED(101, "Face not detected", Priority2.HIGH, R.string.proview_warning_face_not_detected),
    FACE_DETECTED(102, "Face detected", Priority2.LOW, 0),
    MULTIPLE_FACES_DETECTED(103, "Multiple faces detected", Priority2.CRITICAL, R.string.proview_warning_multiple_faces_detected),
    WINDOW_FOCUS_OUT(104, "Candidate left the test window", Priority2.HIGH, R.string.proview_warning_window_focus_out),
    CAMERA_PERMISSION_GRANTED(105, "Camera permission granted", Priority2.LOW, 0),
    CAMERA_PERMISSION_DENIED(106, "Camera permission denied", Priority2.HIGH, 0),
    MICROPHONE_PERMISSION_GRANTED(107, "Microphone permission granted", Priority2.LOW, 0),
    MICROPHONE_PERMISSION_DENIED(108, "Microphone permission denied", Priority2.HIGH, 0),
    MICROPHONE_TEST_PASSED(109, "Microphone test passed", Priority2.LOW, 0),
    MICROPHONE_TEST_FAILED(110, "Microphone test failed", Priority2.MEDIUM, 0),
    BATTERY_LOW(111, "Battery low", Priority2.MEDIUM, 0),
    BATTERY_OKAY(112, "Battery okay", Priority2.LOW, 0),
    FACE_ENROLLMENT(114, "Face enrollment", Priority2.HIGH, 0),
    PHOTO_ID_ENROLLMENT(118, "Photo id enrollment", Priority2.HIGH, 0),
    FACE_AUTHENTICATION(119, "Face authentication", Priority2.HIGH, 0);

    public final Integer eventId;
    public final String eventCause;
    public final Priority2 priority;
    public final int messageId;

    PhotoDocType(int eventId, String eventCause, Priority2 priority, int messageId) {
        this.eventId = eventId;
        this.eventCause = eventCause;
        this.priority = priority;
        this.messageId = messageId;
    }

    /**
     * The warning shown to the candidate, or null for events that show none.
     */
    public final String getMessage(Context context) {
        return messageId != 0 ? context.getString(messageId) : null;
    }
}
