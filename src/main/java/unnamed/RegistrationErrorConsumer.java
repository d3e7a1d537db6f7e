package unnamed;

import com.seltevex.android.sdk.proview.R;

import io.reactivex.functions.Consumer;

/**
 * The photo id could not be sent: the error is shown and the candidate may try again.
 */
public final class RegistrationErrorConsumer<T> implements Consumer<T> {
    public final PhotoRegistrationViewModel viewModel;

    public RegistrationErrorConsumer(PhotoRegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T error) {
        ImageHelper.reportMessage(this, "Photo id registration failed: " + error);
        viewModel.uiState = PhotoUiState.copy(viewModel.uiState, false, true, false, false, true,
                ImageHelper.getString(R.string.proview_something_went_wrong_please_try_again, null, 1), null, 64);
        viewModel.uiStateLiveData().postValue(viewModel.uiState);
    }
}
