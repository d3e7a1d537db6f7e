package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.proview.session.ProviewSession;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Photo id registration of one session: sends the photo as an event and keeps the screen's state.
 */
public final class PhotoRegistrationViewModel extends BaseViewModel<PhotoUiState> {
    public final ProviewEventRepository uploadRepository;
    public final SeltevexProviewSession repository;
    public final ProviewSession session;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<PhotoUiState> liveData = new MutableLiveData<>();
    public PhotoUiState uiState = new PhotoUiState(false, false, false, false, false, null, null);

    public PhotoRegistrationViewModel(Application application, ProviewEventRepository uploadRepository, SeltevexProviewSession repository, ProviewSession session) {
        super(application);
        this.uploadRepository = uploadRepository;
        this.repository = repository;
        this.session = session;
    }

    public MutableLiveData<PhotoUiState> uiStateLiveData() {
        return liveData;
    }
}
