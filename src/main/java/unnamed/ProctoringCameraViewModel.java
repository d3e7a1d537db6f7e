package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the proctoring state of a session and queues each recorded clip for the video upload
 * service.
 */
public final class ProctoringCameraViewModel extends AndroidViewModel {
    public final SeltevexProviewSession session;
    public final Lazy liveStateLazy = LazyKt.lazy(() -> new MutableLiveData<ProctoringState>());
    public ProctoringState state = ProctoringState.Idle.INSTANCE;
    // Numbers the clips of this session in recording order, after those the session has stored:
    // each section's camera has its own view model, the database and the server one session.
    public int sequence;

    public ProctoringCameraViewModel(Application application, SeltevexProviewSession session) {
        super(application);
        this.session = session;
    }

    public final MutableLiveData<ProctoringState> getLiveState() {
        return (MutableLiveData<ProctoringState>) liveStateLazy.getValue();
    }

    public final void upload(String videoPath) {
        List<ProviewSessionVideo> stored = session.repository().getSessionVideos(session.sessionId);
        sequence = Math.max(sequence, stored == null || stored.isEmpty() ? 0 : stored.get(stored.size() - 1).sequence + 1);
        session.repository().saveSessionVideo(new ProviewSessionVideo(videoPath, "video/mp4", sequence++, session.sessionId, UploadStatus.PENDING));
    }
}
