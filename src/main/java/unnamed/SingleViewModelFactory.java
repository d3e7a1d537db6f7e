package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands out the one view model it was made with.
 */
public final class SingleViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModel viewModel;

    public SingleViewModelFactory(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(viewModel);
    }
}
