/*
 * Rx success callback that ignores the result value and tells FaceRegistrationViewModel through
 * onEventSent that the event went out.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class EventSentConsumer<T> implements Consumer<T> {
    public final FaceRegistrationViewModel viewModel;

    public EventSentConsumer(FaceRegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T result) {
        viewModel.onEventSent();
    }
}
