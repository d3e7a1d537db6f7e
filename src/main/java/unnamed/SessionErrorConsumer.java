/*
 * RxJava error callback of the session fetch: logs the error text, then passes the error, cast to
 * Throwable, to the view model.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class SessionErrorConsumer<T> implements Consumer<T> {
    public final AuthenticationParentViewModel viewModel;

    public SessionErrorConsumer(AuthenticationParentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T error) {
        ImageHelper.reportMessage(this, "Session fetch failed: " + error);
        viewModel.onSessionError((Throwable) error);
    }
}
