/*
 * Network calls go through send, which runs a Retrofit Call on the current thread and returns its
 * body or a NetworkError instead of throwing. Methods that return a Single turn that error into an
 * IOException, so subscribers get onError. Session records sit in a map under the instance lock.
 * Events go through the DAO, while video rows go through raw SQL in write and videos, and
 * getPendingVideos re-runs its query whenever that table changes.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import androidx.room.RxRoom
import app.proview.model.PhotoDocType
import app.proview.session.ProviewSession
import com.seltevex.android.sdk.proview.data.models.network.NetworkError
import com.seltevex.android.sdk.proview.data.models.status.SessionStatus
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

/**
 * Events, their types and session videos live in the SDK's Room database (ProviewDatabase);
 * sessions, events and videos go to the proctoring server through ProviewApi. Session states are
 * kept in memory for the process.
 */
class ProviewRepositoryImpl(
    private val application: Application,
    private val retrofit: Retrofit,
    private val debug: Boolean
) : ProviewRepository {
    // Events are stored and read on the caller's thread, the main one for camera events.
    private val database = Room.databaseBuilder(application, ProviewDatabase::class.java, "proview_database")
        .allowMainThreadQueries().fallbackToDestructiveMigration().build()
    /**
     * Events and event types go through this DAO; the proview_session_video table is reached with
     * SQL below instead.
     */
    private val dao = database.proViewEventDao
    private val api = retrofit.create(ProviewApi::class.java)
    private val sessions = LinkedHashMap<String, SessionRecord>()
    /**
     * Left out of every read for sending, so an event mid-upload is not picked up again and a
     * delivered one is not resent.
     */
    private val notToSend = listOf(UploadStatus.UPLOADED, UploadStatus.IN_PROGRESS)

    // The caller (Proview.initializePreFlight) starts an activity from its callback.
    override fun initialize(proviewToken: String, candidateId: String, externalId: String, assessmentTitle: String): Single<ProviewSession> =
        Single.fromCallable { session(api.initialize(mapOf("token" to proviewToken, "candidate_id" to candidateId, "external_id" to externalId, "title" to assessmentTitle))) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike initialize, no scheduler is set: the blocking request runs on whatever thread
     * subscribes.
     */
    override fun fetchSession(sessionId: String?, attempt: Int, mode: Int, title: String?): Single<ProviewSession> =
        Single.fromCallable { session(api.fetchSession(sessionId, attempt, mode, title)) }

    /**
     * Blocking. A successful reply with no body also fails: send gives (null, null), so the
     * IOException message is the text "null". Only a session that came back is recorded, as
     * INITIALIZED, before it is returned.
     */
    private fun session(call: Call<ProviewSession>): ProviewSession {
        val session = send(call).let { it.first ?: throw IOException(it.second.toString()) }
        saveSession(SessionRecord(session.sessionId, SessionStatus.INITIALIZED))
        return session
    }

    /** The reply's body (null if a successful reply has none), or the error it came with (an HTTP error or no answer). */
    private fun <T> send(call: Call<T>): Pair<T?, NetworkError?> = try {
        val response = call.execute()
        // Any non-2xx code is an error; a 404, for example, gives NetworkError("http", message,
        // error body text, 404, null, null).
        if (response.isSuccessful) Pair(response.body(), null)
        else Pair(null, NetworkError("http", response.message(), response.errorBody()?.string(), response.code(), null, null))
    } catch (e: IOException) {
        // Only IOException is caught (no connection, timeout); code 0 marks that no reply arrived,
        // and other exceptions reach the caller.
        Pair(null, NetworkError("network", e.message, null, 0, null, null))
    }

    override fun observeSessionCompletion() {}

    @Synchronized override fun getSession(sessionId: String): SessionRecord? = sessions[sessionId]

    @Synchronized override fun saveSession(session: SessionRecord) { sessions[session.sessionId] = session }

    @Synchronized override fun clearSession(sessionId: String) {
        sessions.remove(sessionId)
        dao.deleteEventsBySession(sessionId)
        write("DELETE FROM proview_session_video WHERE sessionId = ?", sessionId)
    }

    /** The SDK's own event types; those it shows a message for are warnings. */
    override fun getConfigItems(): List<ConfigItem>? {
        // Writes one ConfigItem per PhotoDocType on every call, then reads back by those ids, so
        // the result holds the SDK's types only.
        dao.insertEventTypes(PhotoDocType.values().map { ConfigItem(it.eventId, it.eventCause, true, false, it.messageId != 0, false, null) })
        return dao.getEventTypesByIds(PhotoDocType.values().map { it.eventId })
    }

    /**
     * Room returns the new row id; storing it in the event lets updateProViewEvent later target
     * the same row. It is narrowed to Int.
     */
    override fun insertEvent(event: ProViewEvent) { event.id = dao.insertEvent(event).toInt() }

    override fun postEvent(event: ProViewEvent): Single<EmptyResult> =
        Single.fromCallable { uploadProViewEvent(event).let { it.first ?: throw IOException(it.second.toString()) } }

    override fun getProViewEvents(): List<ProViewEvent>? = dao.getEventsNotInStatuses(notToSend).takeIf { it.isNotEmpty() }

    override fun saveProViewEvent(event: ProViewEvent) = insertEvent(event)

    override fun updateProViewEvent(event: ProViewEvent) { dao.updateEvent(event) }

    override fun uploadProViewEvent(event: ProViewEvent): Pair<EmptyResult?, NetworkError?> = delivered(send(api.postEvent(event)))

    /**
     * Room emits again whenever the events table changes; empty lists are dropped.
     */
    override fun getPendingEvents(statuses: List<*>?): Flowable<List<ProViewEvent>>? =
        dao.observeEventsNotInStatuses(notToSend).filter { it.isNotEmpty() }

    /**
     * INSERT OR REPLACE: a row that clashes with an existing key is replaced, which
     * updateSessionVideo relies on.
     */
    override fun saveSessionVideo(video: ProviewSessionVideo) =
        write("INSERT OR REPLACE INTO proview_session_video (filePath, contentType, sequence, sessionId, uploadStatus) VALUES (?, ?, ?, ?, ?)",
            video.filePath, video.contentType, video.sequence, video.sessionId, UploadStatusConverters.fromUploadStatus(video.uploadStatus))

    override fun getSessionVideos(): List<ProviewSessionVideo>? = videos("uploadStatus != ?", UploadStatus.UPLOADED.label)

    override fun getSessionVideos(sessionId: String): List<ProviewSessionVideo>? = videos("sessionId = ?", sessionId)

    override fun updateSessionVideo(video: ProviewSessionVideo) = saveSessionVideo(video)

    override fun deleteSessionVideo(video: ProviewSessionVideo) =
        write("DELETE FROM proview_session_video WHERE sessionId = ? AND sequence = ?", video.sessionId, video.sequence)

    /**
     * The file is streamed with its stored content type; a file that cannot be read surfaces as an
     * IOException during execute, which send reports as a "network" error with code 0.
     */
    override fun uploadSessionVideo(video: ProviewSessionVideo): Pair<EmptyResult?, NetworkError?> =
        delivered(send(api.uploadSessionVideo(video.sessionId, video.sequence, RequestBody.create(MediaType.parse(video.contentType), File(video.filePath)))))

    /** An upload the server accepted without a body is delivered all the same. */
    private fun delivered(reply: Pair<EmptyResult?, NetworkError?>) =
        if (reply.second == null) Pair(reply.first ?: EmptyResult.INSTANCE, null) else reply

    override fun getPendingVideos(): Flowable<List<ProviewSessionVideo>>? =
        RxRoom.createFlowable(database, false, arrayOf("proview_session_video")) {
            videos("uploadStatus IN (?, ?)", UploadStatus.PENDING.label, UploadStatus.FAILED.label)
        }.filter { it.isNotEmpty() }

    // In a Room transaction, so the observers of proview_session_video hear of the change.
    private fun write(sql: String, vararg args: Any) =
        database.runInTransaction(Runnable { database.openHelper.writableDatabase.execSQL(sql, args) })

    /**
     * Only the WHERE fragment is spliced into the SQL, and values stay bound as ? arguments; rows
     * are read until moveToNext fails, and use closes the cursor even on error.
     */
    private fun videos(where: String, vararg args: Any): List<ProviewSessionVideo> =
        database.query("SELECT filePath, contentType, sequence, sessionId, uploadStatus FROM proview_session_video WHERE $where ORDER BY sessionId, sequence", args).use { c ->
            generateSequence { if (c.moveToNext()) ProviewSessionVideo(c.getString(0), c.getString(1), c.getInt(2), c.getString(3), UploadStatusConverters.toUploadStatus(c.getString(4))) else null }.toList()
        }
}
