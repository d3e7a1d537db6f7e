package unnamed;

import app.sdk.identity.verification.core.common.message.UiMessage;

/**
 * State of the photo id registration: registered or failed, sending, shown as success or as an
 * error with its message.
 */
public final class PhotoUiState {
    public final boolean photoIdRegistered;
    public final boolean photoIdFailed;
    public final boolean isLoading;
    public final boolean isSuccess;
    public final boolean isError;
    public final UiMessage error;
    public final Object data;

    public PhotoUiState(boolean photoIdRegistered, boolean photoIdFailed, boolean isLoading, boolean isSuccess, boolean isError, UiMessage error, Object data) {
        this.photoIdRegistered = photoIdRegistered;
        this.photoIdFailed = photoIdFailed;
        this.isLoading = isLoading;
        this.isSuccess = isSuccess;
        this.isError = isError;
        this.error = error;
        this.data = data;
    }

    /**
     * Mask bits 1 to 64 follow the field order; a set bit keeps the state's current value.
     */
    public static PhotoUiState copy(PhotoUiState state, boolean photoIdRegistered, boolean photoIdFailed, boolean isLoading, boolean isSuccess, boolean isError, UiMessage error, Object data, int mask) {
        return new PhotoUiState(
                (mask & 1) != 0 ? state.photoIdRegistered : photoIdRegistered,
                (mask & 2) != 0 ? state.photoIdFailed : photoIdFailed,
                (mask & 4) != 0 ? state.isLoading : isLoading,
                (mask & 8) != 0 ? state.isSuccess : isSuccess,
                (mask & 16) != 0 ? state.isError : isError,
                (mask & 32) != 0 ? state.error : error,
                (mask & 64) != 0 ? state.data : data);
    }
}
