/*
 * RxJava success callback of the session fetch: casts the item to ProviewSession and hands it to
 * the view model.
 */
package unnamed;

import app.proview.session.ProviewSession;

import io.reactivex.functions.Consumer;

public final class SessionFetchedConsumer<T> implements Consumer<T> {
    public final AuthenticationParentViewModel viewModel;

    public SessionFetchedConsumer(AuthenticationParentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T session) {
        viewModel.onSessionFetched((ProviewSession) session);
    }
}
