/*
 * Mutable state holder for face registration. It holds outcome flags, a failure counter, loading,
 * success and failure flags, a UiMessage and an arbitrary data payload. It follows the Kotlin data
 * class pattern: the mask constructor fills in defaults, copy$default builds a changed copy, and
 * equals, hashCode and toString cover all eight fields. The message must not be null, and both the
 * main constructor and copy$default check it.
 */
package unnamed;

import app.sdk.identity.verification.core.common.message.UiMessage;
import kotlin.jvm.internal.Intrinsics;

public final class FaceRegistrationState {
    /**
     * All fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hashCode.
     */
    public boolean faceRegSuccess;
    public boolean faceRegFailure;
    public int faceRegFailureCount;
    public boolean loading;
    public boolean success;
    public boolean failure;
    public UiMessage message;
    public Object data;

    /**
     * In this method a set mask bit keeps the source's field, while in the mask constructor a set
     * bit means the default. The bits are 1, 2, 4, 8, 16, 32, 64 and 128 for the fields in order.
     * Example: mask 247 has every bit except 8, so copy$default(s, false, false, 0, true, false,
     * false, null, null, 247) returns s with only loading changed to true.
     */
    public static FaceRegistrationState copy$default(FaceRegistrationState faceRegistrationState, boolean faceRegSuccess, boolean faceRegFailure, int faceRegFailureCount, boolean loading, boolean success, boolean failure, UiMessage uiMessage, Object data, int mask) {
        boolean newFaceRegSuccess = (mask & 1) != 0 ? faceRegistrationState.faceRegSuccess : faceRegSuccess;
        boolean newFaceRegFailure = (mask & 2) != 0 ? faceRegistrationState.faceRegFailure : faceRegFailure;
        int newFaceRegFailureCount = (mask & 4) != 0 ? faceRegistrationState.faceRegFailureCount : faceRegFailureCount;
        boolean newLoading = (mask & 8) != 0 ? faceRegistrationState.loading : loading;
        boolean newSuccess = (mask & 16) != 0 ? faceRegistrationState.success : success;
        boolean newFailure = (mask & 32) != 0 ? faceRegistrationState.failure : failure;
        UiMessage newMessage = (mask & 64) != 0 ? faceRegistrationState.message : uiMessage;
        Object newData = (mask & 128) != 0 ? faceRegistrationState.data : data;
        // With mask 0 the source is never read above, so this call makes a null source throw
        // NullPointerException anyway.
        faceRegistrationState.getClass();
        // Runs after the mask is applied, so a null message argument is fine when bit 64 keeps the
        // existing message.
        Intrinsics.checkNotNullParameter(newMessage, "message");
        return new FaceRegistrationState(newFaceRegSuccess, newFaceRegFailure, newFaceRegFailureCount, newLoading, newSuccess, newFailure, newMessage, newData);
    }

    /**
     * Mask 255 sets all eight bits, so every field takes its default: false flags, count 0, a new
     * UiMessage(null, 0, 3) and null data.
     */
    public FaceRegistrationState() {
        this(false, false, 0, false, false, false, null, null, 255);
    }

    /**
     * Throws through Intrinsics when uiMessage is null, while data may be null.
     */
    public FaceRegistrationState(boolean faceRegSuccess, boolean faceRegFailure, int faceRegFailureCount, boolean loading, boolean success, boolean failure, UiMessage uiMessage, Object data) {
        Intrinsics.checkNotNullParameter(uiMessage, "message");
        this.faceRegSuccess = faceRegSuccess;
        this.faceRegFailure = faceRegFailure;
        this.faceRegFailureCount = faceRegFailureCount;
        this.loading = loading;
        this.success = success;
        this.failure = failure;
        this.message = uiMessage;
        this.data = data;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FaceRegistrationState(boolean faceRegSuccess, boolean faceRegFailure, int faceRegFailureCount, boolean loading, boolean success, boolean failure, UiMessage uiMessage, Object data, int mask) {
        // The UiMessage default is built only when bit 64 is set, so a null uiMessage passes only
        // with that bit.
        this((mask & 1) != 0 ? false : faceRegSuccess, (mask & 2) != 0 ? false : faceRegFailure, (mask & 4) != 0 ? 0 : faceRegFailureCount, (mask & 8) != 0 ? false : loading, (mask & 16) != 0 ? false : success, (mask & 32) != 0 ? false : failure, (mask & 64) != 0 ? new UiMessage(null, 0, 3) : uiMessage, (mask & 128) != 0 ? null : data);
    }

    @Override
    public String toString() {
        return "FaceRegistrationState(faceRegSuccess=" + this.faceRegSuccess + ", faceRegFailure=" + this.faceRegFailure + ", faceRegFailureCount=" + this.faceRegFailureCount + ", loading=" + this.loading + ", success=" + this.success + ", failure=" + this.failure + ", message=" + this.message + ", data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields that equals compares, in declaration order, multiplying by
        // 31 between steps. Booleans count as 1 or 0, and a null message or null data counts as 0.
        int result = (this.faceRegSuccess ? 1 : 0) * 31;
        result = ((result + (this.faceRegFailure ? 1 : 0)) * 31 + this.faceRegFailureCount) * 31;
        result = (result + (this.loading ? 1 : 0)) * 31;
        result = (result + (this.success ? 1 : 0)) * 31;
        result = (result + (this.failure ? 1 : 0)) * 31;
        UiMessage uiMessage = this.message;
        result = (result + (uiMessage != null ? uiMessage.hashCode() : 0)) * 31;
        Object obj = this.data;
        return result + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true at once, and any object that is not a
        // FaceRegistrationState, including null, gives false.
        if (this != obj) {
            if (obj instanceof FaceRegistrationState) {
                FaceRegistrationState faceRegistrationState = (FaceRegistrationState) obj;
                return this.faceRegSuccess == faceRegistrationState.faceRegSuccess && this.faceRegFailure == faceRegistrationState.faceRegFailure && this.faceRegFailureCount == faceRegistrationState.faceRegFailureCount && this.loading == faceRegistrationState.loading && this.success == faceRegistrationState.success && this.failure == faceRegistrationState.failure && Intrinsics.areEqual(this.message, faceRegistrationState.message) && Intrinsics.areEqual(this.data, faceRegistrationState.data);
            }
            return false;
        }
        return true;
    }
}
