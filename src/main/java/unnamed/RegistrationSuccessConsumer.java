/*
 * On success the view model's uiState is replaced by a copy with new flag values, then posted
 * through uiStateLiveData(); the field is set first, so later copies build on it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The photo id was accepted: it is registered.
 */
public final class RegistrationSuccessConsumer<T> implements Consumer<T> {
    public final PhotoRegistrationViewModel viewModel;

    public RegistrationSuccessConsumer(PhotoRegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T result) {
        viewModel.uiState = PhotoUiState.copy(viewModel.uiState, true, false, false, true, false, null, null, 96);
        viewModel.uiStateLiveData().postValue(viewModel.uiState);
    }
}
