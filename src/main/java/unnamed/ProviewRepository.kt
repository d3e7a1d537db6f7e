/*
 * Callers see three shapes of result: session setup and postEvent return RxJava Singles, single
 * uploads return a Pair holding a result or a NetworkError, and getPendingEvents and
 * getPendingVideos return Flowables of lists still to send. SessionRecord entries are looked up by
 * session id, and events and videos can be saved, read back and updated between uploads.
 */
package unnamed

import app.proview.session.ProviewSession
import com.seltevex.android.sdk.proview.data.models.network.NetworkError
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Proctoring sessions, their events and recorded videos: stored on the device, sent to the
 * proctoring server.
 */
interface ProviewRepository {
    fun initialize(proviewToken: String, candidateId: String, externalId: String, assessmentTitle: String): Single<ProviewSession>
    fun fetchSession(sessionId: String?, attempt: Int, mode: Int, title: String?): Single<ProviewSession>
    fun observeSessionCompletion()
    fun getSession(sessionId: String): SessionRecord?
    fun saveSession(session: SessionRecord)
    fun clearSession(sessionId: String)
    fun getConfigItems(): List<ConfigItem>?
    fun insertEvent(event: ProViewEvent)
    fun postEvent(event: ProViewEvent): Single<EmptyResult>
    fun getProViewEvents(): List<ProViewEvent>?
    fun saveProViewEvent(event: ProViewEvent)
    fun updateProViewEvent(event: ProViewEvent)
    fun uploadProViewEvent(event: ProViewEvent): Pair<EmptyResult?, NetworkError?>
    fun getPendingEvents(statuses: List<*>?): Flowable<List<ProViewEvent>>?
    fun saveSessionVideo(video: ProviewSessionVideo)
    /**
     * Without an id the list spans every session; the overload narrows it to one session.
     */
    fun getSessionVideos(): List<ProviewSessionVideo>?
    fun getSessionVideos(sessionId: String): List<ProviewSessionVideo>?
    fun updateSessionVideo(video: ProviewSessionVideo)
    fun deleteSessionVideo(video: ProviewSessionVideo)
    fun uploadSessionVideo(video: ProviewSessionVideo): Pair<EmptyResult?, NetworkError?>
    fun getPendingVideos(): Flowable<List<ProviewSessionVideo>>?
}
