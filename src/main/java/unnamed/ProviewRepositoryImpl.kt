package unnamed

import android.app.Application
import app.proview.session.ProviewSession
import com.seltevex.android.sdk.proview.data.models.network.NetworkError
import com.seltevex.android.sdk.proview.data.models.status.SessionStatus
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Retrofit
import java.util.UUID

/**
 * Local stand-in for the proctoring server: initialize and fetchSession answer a new monitoring
 * session, every upload succeeds. Sessions, events and videos are kept in memory for the process.
 */
class ProviewRepositoryImpl(
    private val application: Application,
    private val retrofit: Retrofit,
    private val debug: Boolean
) : ProviewRepository {
    private val sessions = LinkedHashMap<String, SessionRecord>()
    private val events = ArrayList<ProViewEvent>()
    private val videos = ArrayList<ProviewSessionVideo>()
    private val eventSubject = BehaviorSubject.createDefault<List<ProViewEvent>>(emptyList())
    private val videoSubject = BehaviorSubject.createDefault<List<ProviewSessionVideo>>(emptyList())
    private var nextEventId = 1

    override fun initialize(proviewToken: String, candidateId: String, externalId: String, assessmentTitle: String): Single<ProviewSession> =
        Single.fromCallable { newSession(proviewToken, assessmentTitle) }

    override fun fetchSession(sessionId: String?, attempt: Int, mode: Int, title: String?): Single<ProviewSession> =
        Single.fromCallable { newSession(null, title) }

    private fun newSession(token: String?, title: String?): ProviewSession {
        val session = ProviewSession(UUID.randomUUID().toString(), System.currentTimeMillis().toString(), token, title,
            false, false, false, 0, 1, 0)
        saveSession(SessionRecord(session.sessionId, SessionStatus.INITIALIZED))
        return session
    }

    override fun observeSessionCompletion() {}

    @Synchronized override fun getSession(sessionId: String): SessionRecord? = sessions[sessionId]

    @Synchronized override fun saveSession(session: SessionRecord) { sessions[session.sessionId] = session }

    @Synchronized override fun clearSession(sessionId: String) {
        sessions.remove(sessionId)
        events.removeAll { it.sessionId == sessionId }
        videos.removeAll { it.sessionId == sessionId }
        publish()
    }

    override fun getConfigItems(): List<ConfigItem>? = emptyList()

    @Synchronized override fun insertEvent(event: ProViewEvent) {
        if (event.id == null) event.id = nextEventId++
        events.removeAll { it.id == event.id }
        events.add(event)
        publish()
    }

    override fun postEvent(event: ProViewEvent): Single<EmptyResult> = Single.just(EmptyResult.INSTANCE)

    @Synchronized override fun getProViewEvents(): List<ProViewEvent>? =
        events.filter { it.uploadStatus != UploadStatus.UPLOADED && it.uploadStatus != UploadStatus.IN_PROGRESS }.takeIf { it.isNotEmpty() }

    override fun saveProViewEvent(event: ProViewEvent) = insertEvent(event)

    override fun updateProViewEvent(event: ProViewEvent) = insertEvent(event)

    override fun uploadProViewEvent(event: ProViewEvent): Pair<EmptyResult?, NetworkError?> = Pair(EmptyResult.INSTANCE, null)

    override fun getPendingEvents(statuses: List<*>?): Flowable<List<ProViewEvent>>? =
        eventSubject.toFlowable(BackpressureStrategy.LATEST).filter { it.isNotEmpty() }

    @Synchronized override fun saveSessionVideo(video: ProviewSessionVideo) {
        videos.removeAll { it.sessionId == video.sessionId && it.sequence == video.sequence }
        videos.add(video)
        publish()
    }

    @Synchronized override fun getSessionVideos(): List<ProviewSessionVideo>? =
        videos.filter { it.uploadStatus != UploadStatus.UPLOADED }

    @Synchronized override fun getSessionVideos(sessionId: String): List<ProviewSessionVideo>? =
        videos.filter { it.sessionId == sessionId }

    override fun updateSessionVideo(video: ProviewSessionVideo) = saveSessionVideo(video)

    @Synchronized override fun deleteSessionVideo(video: ProviewSessionVideo) {
        videos.removeAll { it.sessionId == video.sessionId && it.sequence == video.sequence }
        publish()
    }

    override fun uploadSessionVideo(video: ProviewSessionVideo): Pair<EmptyResult?, NetworkError?> = Pair(EmptyResult.INSTANCE, null)

    override fun getPendingVideos(): Flowable<List<ProviewSessionVideo>>? =
        videoSubject.toFlowable(BackpressureStrategy.LATEST).filter { it.isNotEmpty() }

    private fun publish() {
        eventSubject.onNext(events.filter { it.uploadStatus == UploadStatus.PENDING || it.uploadStatus == UploadStatus.FAILED })
        videoSubject.onNext(videos.filter { it.uploadStatus == UploadStatus.PENDING || it.uploadStatus == UploadStatus.FAILED })
    }
}
