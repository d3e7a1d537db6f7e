package unnamed;

import app.sdk.identity.verification.core.common.message.UiMessage;

/**
 * State of the face enrollment screen: sending, an error to show (the camera is offered again),
 * enrolled, or a failed enrollment with its message.
 */
public final class FaceEnrollmentState {
    public final boolean loading;
    public final boolean error;
    public final UiMessage errorMessage;
    public final boolean success;
    public final boolean failed;

    public FaceEnrollmentState(boolean loading, boolean error, UiMessage errorMessage, boolean success, boolean failed) {
        this.loading = loading;
        this.error = error;
        this.errorMessage = errorMessage;
        this.success = success;
        this.failed = failed;
    }
}
