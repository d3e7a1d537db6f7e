/*
 * Marks the face as registered by posting a rebuilt state.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The face photo was accepted: the face is registered.
 */
public final class UploadSuccessHandler<T> implements Consumer<T> {
    public final ProviewViewModel viewModel;

    public UploadSuccessHandler(ProviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T result) {
        // The view model's state field is replaced before posting, so later updates build on this
        // state.
        viewModel.state = FaceRegistrationState.copy$default(viewModel.state, true, false, 0, false, true, false, null, null, 196);
        viewModel.getLiveData().postValue(viewModel.state);
    }
}
