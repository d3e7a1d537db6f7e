/*
 * Holds the parent state of the pre-flight. The state is restored from the SavedStateHandle when
 * there is one, and every change goes through updateState. A fetched session turns off the error
 * flag, turns on the ready flag and posts INIT as the first step. A failed fetch keeps the session
 * unchanged and publishes a state that carries the error's message.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import a.a.a.b.a.d.b.authentication.AuthenticationParentState;
import a.a.a.b.a.d.flow.AuthenticationStep;
import app.proview.session.ProviewSession;
import app.sdk.identity.verification.core.common.message.UiMessage;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State of an authentication pre-flight: the session fetch, and the step the parent screen shows
 * (the first one once the session is there).
 */
public final class AuthenticationParentViewModel extends ViewModel {
    public final ProviewRepository repository;
    public final SavedStateHandle savedState;
    public AuthenticationParentState parentState;
    public ProviewSession session;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * lazyOf wraps a MutableLiveData that already exists, so the step LiveData is created together
     * with the view model.
     */
    public final Lazy stepState = LazyKt.lazyOf(new MutableLiveData<AuthenticationStep>());
    public final MutableLiveData<AuthenticationParentState> parentStateLiveData = new MutableLiveData<>();

    public AuthenticationParentViewModel(ProviewRepository repository, SavedStateHandle savedState) {
        this.repository = repository;
        this.savedState = savedState;
        AuthenticationParentState saved = savedState.get("authentication_parent_state");
        // A state saved before the process ended is taken up again; otherwise a new default state
        // is used.
        parentState = saved != null ? saved : new AuthenticationParentState();
    }

    public final MutableLiveData<AuthenticationParentState> getParentStateLiveData() {
        return parentStateLiveData;
    }

    public final void onSessionFetched(ProviewSession fetched) {
        session = fetched;
        updateState(AuthenticationParentState.copy$default(parentState, AuthenticationParentState.AuthenticationAction.NONE, null, false, false, true, null, 34));
        ((MutableLiveData) stepState.getValue()).postValue(AuthenticationStep.INIT);
    }

    public final void onSessionError(Throwable error) {
        // The message is taken from the error as it is, so an error with no message gives a
        // UiMessage with null text.
        updateState(AuthenticationParentState.copy$default(parentState, AuthenticationParentState.AuthenticationAction.NONE, null, false, true, false, new UiMessage(error.getMessage(), 0), 2));
    }

    /**
     * The state is kept in three places in turn: the field for reads here, the handle to survive
     * the end of the process, and the LiveData for observers. postValue delivers on the main
     * thread, and when several values are posted before delivery, observers see only the latest.
     */
    public final void updateState(AuthenticationParentState state) {
        parentState = state;
        savedState.set("authentication_parent_state", state);
        parentStateLiveData.postValue(state);
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added to the container when the view model is cleared.
        disposables.clear();
    }
}
