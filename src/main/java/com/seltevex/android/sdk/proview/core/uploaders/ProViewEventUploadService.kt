/*
 * Uploads stored ProView events one at a time on the IntentService worker thread, while a partial
 * wake lock is held and the service runs in the foreground. onCreate acquires the wake lock,
 * creates the notification channel if it is missing, and posts the foreground notification.
 * onHandleIntent then reads all events from the repository, marks each one in progress, uploads it
 * and writes the outcome back. The lazily built wake lock is shared by onCreate, onHandleIntent
 * and onDestroy, and every release checks isHeld first so that a release already done is not
 * repeated.
 */
package com.seltevex.android.sdk.proview.core.uploaders

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.play.core.splitcompat.SplitCompat
import com.seltevex.android.sdk.proview.Proview
import com.seltevex.android.sdk.proview.R
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus
import unnamed.Logger
import unnamed.NotificationStrings
import unnamed.ProviewRepository
import unnamed.isValidString

class ProViewEventUploadService : IntentService("ProViewEventUploadService") {
    lateinit var repository: ProviewRepository
    /**
     * Lazy, so the lock is built on first use through the service's getSystemService, which needs
     * the service to be attached to a context first.
     */
    private val wakeLock = lazy(WakeLockFactory())

    init {
        // With redelivery on, if the process dies before onHandleIntent returns, the system
        // restarts the service and delivers the last intent again.
        setIntentRedelivery(true)
        // Read from the Proview singleton at construction, before onCreate, so Proview must
        // already be set up when the system creates this service.
        repository = Proview.get().proviewRepository
    }

    private fun getNotificationTitle(): String {
        // The configured title is used only when isValidString accepts it; otherwise the bundled
        // string resource is used.
        return if (isValidString(NotificationStrings.proviewEventUploadTitle)) {
            NotificationStrings.proviewEventUploadTitle!!
        } else {
            getString(R.string.proview_msg_uploading_proview_events)
        }
    }

    override fun onCreate() {
        super.onCreate()
        SplitCompat.install(this)
        // Wake lock times out after 108 seconds
        getWakeLock().acquire(108000L)

        val notification = NotificationCompat.Builder(this, "SeltevexCandidateUploadServiceNotificationChannelId")
            .setGroup("SeltevexCandidateNotificationGroupId")
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
            .setContentTitle(getNotificationTitle())
            .setSmallIcon(Proview.get().getApplicationContext().applicationInfo.icon)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT).build()

        val notificationManager = NotificationManagerCompat.from(this)
        // NotificationChannel exists only on API 26 and later, and the channel id must match the
        // id given to the builder.
        if (notificationManager.getNotificationChannel("SeltevexCandidateUploadServiceNotificationChannelId") == null
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    "SeltevexCandidateUploadServiceNotificationChannelId",
                    getNotificationTitle(),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            NotificationManagerCompat.from(this).createNotificationChannel(notificationChannel)
        }

        // Id 4 is used for both notify and startForeground, so both refer to the same
        // notification.
        notificationManager.notify(4, notification)
        startForeground(4, notification)
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            val events = repository.getProViewEvents()
            if (events != null) {
                for (event in events) {
                    try {
                        // The postfix increment passes the current count into the copy and then
                        // raises event.retryCount. The in-progress record therefore keeps the old
                        // count, while the in-memory event that is uploaded and checked below
                        // holds the new one; for example, 2 is stored and the event holds 3.
                        repository.updateProViewEvent(event.copy(uploadStatus = UploadStatus.IN_PROGRESS, retryCount = event.retryCount++))

                        val response = repository.uploadProViewEvent(event)
                        val uploadStatus: UploadStatus
                        // The response pair holds a success result in first and an error in
                        // second.
                        if (response.first != null) {
                            Logger.debug("ProView event upload success")
                            uploadStatus = UploadStatus.UPLOADED
                        } else if (response.second != null) {
                            Logger.debug("ProView event upload failure")
                            Logger.debug(response.second?.toString())
                            // A count of 3 or less saves the event as FAILED, and continue skips
                            // the update at the end of the loop. A count of 4 or more falls
                            // through, so the event is updated as FAILED.
                            uploadStatus = if (event.retryCount <= 3) {
                                repository.saveProViewEvent(event.copy(uploadStatus = UploadStatus.FAILED))
                                continue
                            } else {
                                UploadStatus.FAILED
                            }
                        } else {
                            Logger.debug("ProView event upload failure")
                            Logger.debug(response.second?.toString())
                            uploadStatus = if (event.retryCount <= 3) {
                                repository.saveProViewEvent(event.copy(uploadStatus = UploadStatus.FAILED))
                                continue
                            } else {
                                UploadStatus.FAILED
                            }
                        }

                        repository.updateProViewEvent(event.copy(uploadStatus = uploadStatus))
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            } else {
                Logger.debug("No events found for upload")
                if (getWakeLock().isHeld) {
                    getWakeLock().release()
                }
            }
            Logger.debug("Reached the end of task.")
            if (getWakeLock().isHeld) {
                getWakeLock().release()
            }
            // IntentService stops itself by start id once no intent is queued.
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Releases any lock still held when the service stops.
     */
    override fun onDestroy() {
        if (getWakeLock().isHeld) {
            getWakeLock().release()
        }
        super.onDestroy()
    }

    private fun getWakeLock(): PowerManager.WakeLock {
        return wakeLock.value
    }

    /**
     * Passed to lazy as the initializer; it reaches the outer service to get the PowerManager.
     */
    private inner class WakeLockFactory : () -> PowerManager.WakeLock {
        override fun invoke(): PowerManager.WakeLock {
            return (this@ProViewEventUploadService.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "ProViewEventUploadService:Wakelock"
                )
        }
    }
}
