/*
 * Runs on each polling tick: it loads the session's video records, turns the uploaded share into
 * an integer percentage, and reports it to the listener. When every video is uploaded and the
 * session is COMPLETED, it clears the session, signals completion, stops the poll and drops the
 * listener.
 */
package com.seltevex.android.sdk.proview

import com.seltevex.android.sdk.proview.data.models.status.SessionStatus
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus
import io.reactivex.functions.Consumer

internal class VideoUploadProgressObserver(
    private val sessionId: String,
    private val proview: Proview
) :
    Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(t: Long) {
        val records = proview.proviewRepository.getSessionVideos(sessionId)
        // With a null or empty record list the tick reports nothing.
        if (!records.isNullOrEmpty()) {
            val uploadedRecords = records.filter { it.uploadStatus == UploadStatus.UPLOADED }
            // Integer division truncates, so 2 uploaded out of 3 reports 66.
            val percentage = uploadedRecords.size * 100 / records.size

            val session = proview.proviewRepository.getSession(sessionId)
            if (percentage == 100 && session?.status == SessionStatus.COMPLETED) {
                proview.proviewRepository.clearSession(sessionId)
                proview.videoUploadListener?.onSessionComplete()
                proview.disposable?.dispose()
                proview.videoUploadListener = null
            } else {
                proview.videoUploadListener?.uploadProgress(percentage)
            }
        }
    }
}
