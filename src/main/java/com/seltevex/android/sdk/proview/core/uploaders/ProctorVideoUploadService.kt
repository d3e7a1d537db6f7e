/*
 * Uploads recorded session video files in a foreground IntentService and publishes the request
 * code of the current run. onHandleIntent emits the intent's request code through a companion
 * subject and walks the repository's session videos. For each video it uploads the file if it
 * still exists, deletes the local copy on success, marks failures, and drops records whose file is
 * gone. failureCount lives for the whole service instance and stops the loop once it passes 3.
 * restartRequested decides whether finishOrRestart starts the service again or releases the wake
 * lock and pushes the request code onto savedRequestCodes. The companion state is static and
 * outlives any one service instance.
 */
package com.seltevex.android.sdk.proview.core.uploaders

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.google.android.play.core.splitcompat.SplitCompat
import com.seltevex.android.sdk.proview.Proview
import com.seltevex.android.sdk.proview.R
import com.seltevex.android.sdk.proview.data.models.network.NetworkError
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus
import java.io.File
import java.net.UnknownHostException
import java.util.Stack
import unnamed.EmptyResult
import unnamed.EventStream
import unnamed.Logger
import unnamed.NotificationStrings
import unnamed.ProviewRepository
import unnamed.ProviewSessionVideo
import unnamed.RequestCodeSubject
import unnamed.isValidString

class ProctorVideoUploadService : IntentService("ProctorVideoUploadService") {
    /**
     * Not reset between intents; only a successful upload sets it back to 0. The check runs before
     * recordFailure increments it, so failures one to four see 0 to 3 and the loop continues,
     * while the fifth sees 4 and stops the loop.
     */
    private var failureCount = 0
    lateinit var repository: ProviewRepository
    private val wakeLock = lazy(WakeLockFactory())
    /**
     * Cleared at the start of each intent. It is set only by a failure that carries an error while
     * failureCount is 3 or less.
     */
    private var restartRequested = false

    init {
        setIntentRedelivery(true)
        repository = Proview.get().proviewRepository
    }

    override fun onCreate() {
        super.onCreate()
        SplitCompat.install(this)
        // Wake lock times out after 108 seconds
        getWakeLock().acquire(108000L)

        val title: String = if (isValidString(NotificationStrings.proctorVideoUploadTitle)) {
            NotificationStrings.proctorVideoUploadTitle!!
        } else {
            getString(R.string.proview_msg_uploading_proctor_videos)
        }
        val notification = NotificationCompat.Builder(this, "SeltevexCandidateUploadServiceNotificationChannelId")
            .setGroup("SeltevexCandidateNotificationGroupId")
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
            .setContentTitle(title)
            .setSmallIcon(Proview.get().getApplicationContext().applicationInfo.icon)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT).build()
        startForeground(3, notification)
    }

    override fun onHandleIntent(intent: Intent?) {
        restartRequested = false
        try {
            if (intent != null) {
                // A missing extra yields 0, which is still a set code, unlike -1.
                val requestCode = intent.getIntExtra("key_request", 0)
                setRequestCode(requestCode)

            } else {
                setRequestCode(0)
            }

            val videos = repository.getSessionVideos()
            if (videos != null) {
                if (videos.isNotEmpty()) {
                    var file: File
                    var videoUplaodResponse: Pair<EmptyResult?, NetworkError?>
                    for (video in videos) {
                        file = File(video.filePath)
                        if (file.exists()) {
                            // Marks the video IN_PROGRESS in the repository before its upload
                            // starts.
                            repository.updateSessionVideo(ProviewSessionVideo.`copy$default`(video, null, null, 0, null, UploadStatus.IN_PROGRESS, 15))
                            try {
                                videoUplaodResponse = repository.uploadSessionVideo(video)
                                // On success the local file is deleted, the record is marked
                                // UPLOADED and the loop moves on.
                                if (videoUplaodResponse.first != null) {
                                    failureCount = 0
                                    Logger.debug("Video upload success")

                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    repository.updateSessionVideo(ProviewSessionVideo.`copy$default`(video, null, null, 0, null, UploadStatus.UPLOADED, 15))
                                    continue
                                }

                                if (videoUplaodResponse.second != null) {
                                    // Example: with failureCount at 2, a restart is requested and
                                    // the loop continues with the next video.
                                    if (failureCount <= 3) {
                                        restartRequested = true
                                        recordFailure(video)
                                    } else {
                                        recordFailure(video)
                                        restartRequested = false
                                        finishOrRestart()
                                        // break skips the remaining videos, but saveRequestCode
                                        // and the final finishOrRestart below still run.
                                        break
                                    }
                                } else {
                                    if (failureCount <= 3) {
                                        recordFailure(video)
                                    } else {
                                        recordFailure(video)
                                        restartRequested = false
                                        finishOrRestart()
                                        break
                                    }
                                }
                            } catch (e: UnknownHostException) {
                                Logger.error(e)
                            } catch (e: Exception) {
                                Logger.error(e)
                            }
                        } else {
                            Logger.warn("File not found for Proview session video : $video")
                            // A record whose file no longer exists is removed instead of uploaded.
                            repository.deleteSessionVideo(video)
                        }
                    }
                    saveRequestCode()
                } else {
                    finishOrRestart()
                }
            } else {
                finishOrRestart()
                Logger.debug("Video upload finished. Nothing to upload.")
            }
            // This runs after every branch, so some paths call finishOrRestart twice. Once the
            // first call has cleared the code, saveRequestCode does nothing, and the isHeld check
            // skips a second release.
            finishOrRestart()
        } catch (exception: Exception) {
            Logger.error(exception)
            // The code is still pushed when the run ends in an exception.
            saveRequestCode()
        }
    }

    /**
     * If a restart was requested, this calls Proview.startProctorVideoUploadService and leaves the
     * wake lock and request code as they are. Otherwise it releases the lock and saves the code.
     */
    private fun finishOrRestart() {
        if (restartRequested) {
            Proview.get().startProctorVideoUploadService()
        } else {
            if (getWakeLock().isHeld) {
                getWakeLock().release()
            }
            saveRequestCode()
        }
    }

    /**
     * Counts the failure before the caller's next check and marks the record FAILED.
     */
    private fun recordFailure(sessionVideo: ProviewSessionVideo) {
        failureCount++
        Logger.debug("Video upload failure")
        repository.updateSessionVideo(
            ProviewSessionVideo.`copy$default`(sessionVideo, null, null, 0, null, UploadStatus.FAILED, 15)
        )
    }

    private fun getWakeLock(): PowerManager.WakeLock {
        return wakeLock.value
    }

    companion object {
        /**
         * Created on first use and shared by every service instance in the process.
         */
        private val requestCodeSubject = lazy(RequestCodeSubjectFactory)

        /**
         * Holds the codes of finished runs, in the order they were pushed.
         */
        internal val savedRequestCodes = Stack<Int>()

        // -1 means no request code is set
        internal var currentRequestCode = -1

        /**
         * Every change, including a reset to -1, is emitted to subscribers.
         */
        private fun setRequestCode(requestCode: Int) {
            currentRequestCode = requestCode
            requestCodeSubject.value.accept(currentRequestCode)
        }

        /**
         * Exposed as EventStream so that callers observe the codes but do not push new ones.
         */
        fun getRequestCodeSubject(): EventStream<Int> {
            return requestCodeSubject.value
        }

        private object RequestCodeSubjectFactory : () -> RequestCodeSubject<Int> {
            override fun invoke(): RequestCodeSubject<Int> {
                return RequestCodeSubject.create()
            }
        }
    }

    private inner class WakeLockFactory : () -> PowerManager.WakeLock {
        override fun invoke(): PowerManager.WakeLock {
            return (this@ProctorVideoUploadService.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "ProctorVideoUploadService:Wakelock"
                )
        }
    }

    private fun saveRequestCode() {
        // The code is cleared after being pushed, so repeated calls in one run push it only once.
        if (currentRequestCode != -1) {
            savedRequestCodes.push(currentRequestCode)
            setRequestCode(-1)
        }
    }

    /**
     * Frees a lock still held and saves the code if the run ended without doing so.
     */
    override fun onDestroy() {
        if (getWakeLock().isHeld) {
            getWakeLock().release()
        }
        saveRequestCode()
        super.onDestroy()
    }
}
