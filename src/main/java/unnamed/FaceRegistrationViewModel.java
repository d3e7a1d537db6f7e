package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.proview.session.ProviewSession;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceRegistrationViewModel extends BaseViewModel<CaptureViewState> {
    /**
     * Filled by LiveDataInitializer, whose invoke creates an empty MutableLiveData.
     */
    public final Lazy liveState = LazyKt.lazy(LiveDataInitializer.INSTANCE);
    public CaptureViewState uiState;
    public SeltevexProviewSession seltevexSession;
    public final ProviewEventRepository proViewEventRepository;
    public ProviewSession proviewSession;

    /**
     * Null arguments throw after the superclass constructor runs and before any field is set.
     */
    public FaceRegistrationViewModel(Application application, ProviewEventRepository repository, SeltevexProviewSession session, ProviewSession proviewSession) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(repository, "proViewEventRepositoryI");
        Intrinsics.checkParameterIsNotNull(session, "seltevexProviewSession");
        Intrinsics.checkParameterIsNotNull(proviewSession, "proviewSession");
        this.proViewEventRepository = repository;
        this.seltevexSession = session;
        this.proviewSession = proviewSession;
        uiState = new CaptureViewState(false, false, 0, false, false, false, null, null, 255);
    }

    public MutableLiveData<CaptureViewState> getUiStateLiveData() {
        // Unchecked cast; the initializer's MutableLiveData carries no type argument.
        return (MutableLiveData) liveState.getValue();
    }
}
