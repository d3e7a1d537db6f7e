/*
 * Lets ViewModelProvider keep an already built ProctoringCameraViewModel: create ignores the
 * requested class and returns the same instance on every call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands the given ProctoringCameraViewModel to ViewModelProvider.
 */
public final class ProctoringViewModelFactory implements ViewModelProvider.Factory {
    public final ProctoringCameraViewModel viewModel;

    public ProctoringViewModelFactory(ProctoringCameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked, so a mismatched modelClass fails later at the caller, not here.
        return (T) viewModel;
    }
}
