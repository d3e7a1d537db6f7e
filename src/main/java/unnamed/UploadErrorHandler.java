/*
 * Logs the upload error and posts a new face registration state.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The face photo could not be sent: one more failed registration.
 */
public final class UploadErrorHandler<T> implements Consumer<T> {
    public final ProviewViewModel viewModel;

    public UploadErrorHandler(ProviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T error) {
        ImageHelper.reportMessage(this, "Face registration failed: " + error);
        // The state is rebuilt from the current one with the failure count plus one. postValue
        // lets this run off the main thread.
        viewModel.state = FaceRegistrationState.copy$default(viewModel.state, false, true, viewModel.state.faceRegFailureCount + 1, false, false, true, null, null, 192);
        viewModel.getLiveData().postValue(viewModel.state);
    }
}
