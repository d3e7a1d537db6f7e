/*
 * Reports a failed face verification event and forwards it to
 * FaceRegistrationViewModel.onEventError. The value is cast to Throwable, so any other type throws
 * ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class EventErrorConsumer<T> implements Consumer<T> {
    public final FaceRegistrationViewModel viewModel;

    public EventErrorConsumer(FaceRegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T error) {
        ImageHelper.reportMessage(this, "Face verification failed: " + error);
        viewModel.onEventError((Throwable) error);
    }
}
