/*
 * Holds face registration UI state for a Proview session: the two session objects, the event
 * repository, the current FaceRegistrationState and a CompositeDisposable for subscriptions. The
 * state LiveData is created lazily on the first getLiveData call. The shared LiveDataFactory
 * returns a new MutableLiveData on each invoke, and the Lazy caches the first result, so each view
 * model owns exactly one LiveData.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.proview.session.ProviewSession;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProviewViewModel extends BaseViewModel<FaceRegistrationState> {

    public SeltevexProviewSession session;
    public ProviewSession proviewSession;
    public final ProviewEventRepository repository;
    public final Lazy stateLiveData;
    public FaceRegistrationState state;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ProviewViewModel(
            Application application,
            ProviewEventRepository proViewEventRepositoryI,
            SeltevexProviewSession seltevexProviewSession,
            ProviewSession proviewSession) {
        super(application);
        // These checks run after super has received the application, but before any field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(proViewEventRepositoryI, "proViewEventRepositoryI");
        Intrinsics.checkParameterIsNotNull(seltevexProviewSession, "seltevexProviewSession");
        Intrinsics.checkParameterIsNotNull(proviewSession, "proviewSession");
        repository = proViewEventRepositoryI;
        session = seltevexProviewSession;
        this.proviewSession = proviewSession;
        // Initial state: all flags false, count zero and no messages.
        state = new FaceRegistrationState(
                false,
                false,
                0,
                false,
                false,
                false,
                null,
                null,
                255);

        // Kotlin's default lazy is synchronized, so concurrent first calls still share one
        // instance.
        stateLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE);
    }

    public MutableLiveData<FaceRegistrationState> getLiveData() {
        // Unchecked cast; the Lazy only ever holds the MutableLiveData made by LiveDataFactory.
        return (MutableLiveData<FaceRegistrationState>) stateLiveData.getValue();
    }

    public static final class LiveDataFactory extends Lambda implements Function0 {
        public static final LiveDataFactory INSTANCE = new LiveDataFactory();

        public LiveDataFactory() {
            // Arity 0 matches Function0, the no-argument function that lazy calls.
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }

}
