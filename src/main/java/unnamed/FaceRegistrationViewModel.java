/*
 * Keeps the face registration UI state and publishes each new state through a lazily created
 * MutableLiveData. onEventSent and onEventError replace the state with a modified copy and post it
 * with postValue, so they may be called from any thread.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.proview.session.ProviewSession;
import app.sdk.identity.verification.core.common.message.UiMessage;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceRegistrationViewModel extends BaseViewModel<FaceRegistrationState> {
    /**
     * Built by LiveDataInitializer on the first getUiStateLiveData call; the same instance is
     * returned on every later call.
     */
    public final Lazy liveState = LazyKt.lazy(LiveDataInitializer.INSTANCE);
    public FaceRegistrationState uiState;
    public SeltevexProviewSession seltevexSession;
    public final ProviewEventRepository proViewEventRepository;
    public ProviewSession proviewSession;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public FaceRegistrationViewModel(Application application, ProviewEventRepository repository, SeltevexProviewSession session, ProviewSession proviewSession) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(repository, "proViewEventRepositoryI");
        Intrinsics.checkParameterIsNotNull(session, "seltevexProviewSession");
        Intrinsics.checkParameterIsNotNull(proviewSession, "proviewSession");
        this.proViewEventRepository = repository;
        this.seltevexSession = session;
        this.proviewSession = proviewSession;
        uiState = new FaceRegistrationState(false, false, 0, false, false, false, null, null, 255);
    }

    public MutableLiveData<FaceRegistrationState> getUiStateLiveData() {
        return (MutableLiveData) liveState.getValue();
    }

    /** The selfie was accepted: face verification passed. */
    public final void onEventSent() {
        // Posted with postValue, so observers get it on the main thread, and a later post made
        // before delivery replaces it.
        uiState = FaceRegistrationState.copy$default(uiState, true, false, 0, false, true, false, null, null, 196);
        getUiStateLiveData().postValue(uiState);
    }

    /** The selfie was refused or not sent; the error's message says why. */
    public final void onEventError(Throwable error) {
        // Each error raises faceRegFailureCount by one, for example from 2 to 3, and carries the
        // throwable's message, which may be null, into a UiMessage.
        uiState = FaceRegistrationState.copy$default(uiState, false, true, uiState.faceRegFailureCount + 1, false, false, true, new UiMessage(error.getMessage(), 0), null, 128);
        getUiStateLiveData().postValue(uiState);
    }
}
