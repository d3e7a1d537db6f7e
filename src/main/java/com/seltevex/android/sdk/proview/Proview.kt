/*
 * Proview is the SDK's process-wide entry point: a singleton created through init or initInternal
 * and fetched with get. Construction installs split support, builds both repositories from
 * RetrofitProvider, picks a logger, starts the event upload service, schedules the proctor video
 * upload runnable, observes session completion and tries to start upload polling. A host calls
 * initializePreFlight first; startPreflight proceeds only once that manager holds a session, which
 * it publishes as the global SeltevexProviewSession before launching PreFlightActivity. Pre-flight
 * outcomes arrive as intent extras in onReceive, session operations delegate to the global
 * session, and listenForVideoUploads polls upload progress through VideoUploadProgressObserver.
 */
package com.seltevex.android.sdk.proview

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.proview.model.PhotoDocType
import com.facebook.stetho.Stetho
import com.google.android.play.core.splitcompat.SplitCompat
import com.seltevex.android.sdk.proview.callbacks.PreFlightCallback
import com.seltevex.android.sdk.proview.callbacks.PreFlightInitializeCallback
import com.seltevex.android.sdk.proview.core.uploaders.ProViewEventUploadService
import com.seltevex.android.sdk.proview.core.uploaders.ProctorVideoUploadService
import com.seltevex.android.sdk.proview.feature.preflight.PreFlightActivity
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewAbortSessionListener
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStartSessionListener
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStopSessionListener
import com.seltevex.android.sdk.proview.view.listeners.ProctorVideoUploadListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import unnamed.ErrorLogger
import unnamed.ErrorTransformer
import unnamed.InternalDebugLogger
import unnamed.NoOpLogger
import unnamed.NotificationTitles
import unnamed.PermissionViewUtils
import unnamed.PreFlightFailureHandler
import unnamed.PreFlightManager
import unnamed.PreFlightSession
import unnamed.PreFlightSuccessHandler
import unnamed.ProctorVideoUploadManager
import unnamed.ProviewEventRepository
import unnamed.ProviewEventRepositoryImpl
import unnamed.ProviewRepository
import unnamed.ProviewRepositoryImpl
import unnamed.ProviewUploadRunnable
import unnamed.ReleaseLogger
import unnamed.RetrofitProvider
import unnamed.SeltevexProviewSession
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * The constructor is internal, so hosts obtain an instance only through init or initInternal.
 */
@Keep
class Proview internal constructor(
    private val application: Application,
    private val proviewToken: String? = null,
    private val candidateId: String? = null,
    private val externalId: String? = null,
    private val isLogEnabled: Boolean = false,
    private val internalDebuggingEnabled: Boolean = false
) : BroadcastReceiver() {

    /**
     * Set by initializePreFlight and cleared whenever a pre-flight result code arrives, so each
     * pre-flight run needs a fresh initializePreFlight before startPreflight.
     */
    private var preFlightManager: PreFlightManager? = null
    /**
     * The callback from the latest startPreflight call; checkForPreFlightCallBack reports the
     * outcome to it.
     */
    private var preFlightCallback: PreFlightCallback? = null
    /**
     * VideoUploadProgressObserver reads this field and sets it to null after it reports session
     * completion.
     */
    internal var videoUploadListener: ProctorVideoUploadListener? = null
    private var proctorVideoUploadManager: ProctorVideoUploadManager = ProctorVideoUploadManager()
    /**
     * The current polling subscription; listenForVideoUploads disposes it before subscribing
     * again, so one instance never runs two polls at once.
     */
    internal var disposable: Disposable? = null
    /**
     * Read from the application configuration at construction, then overwritten from the context
     * passed to each startPreflight call.
     */
    internal var currentLocale: Locale
        private set
    internal var proviewRepository: ProviewRepository
    private var proViewEventRepository: ProviewEventRepository

    companion object {
        /**
         * Written under the class lock by both init and initInternal.
         */
        private var mInstance: Proview? = null

        @JvmStatic
        @Keep
        fun get(): Proview {
            // Throws until init or initInternal has run.
            mInstance ?: throw IllegalStateException("Proview Sdk has not been initialized. +Configure Proview using Proview.init() methods")
            return mInstance!!
        }

        @JvmStatic
        @Keep
        fun init(application: Application, isLogEnabled: Boolean) {
            // Double-checked creation: the outer check skips locking once an instance exists, and
            // the inner check stops two racing threads from both constructing. Later calls keep
            // the first instance and ignore their isLogEnabled value.
            if (mInstance == null) {
                synchronized(Proview::class) {
                    if (mInstance == null) {
                        mInstance = Proview(application, isLogEnabled = isLogEnabled)
                    }
                }
            }
        }

        @JvmStatic
        @Keep
        internal fun initInternal(application: Application, isInternalDebuggingEnabled: Boolean) {
            // Unlike init, this replaces any existing instance every time and reruns every
            // constructor side effect, with isLogEnabled left false.
            synchronized(Proview::class) {
                mInstance = Proview(application, internalDebuggingEnabled = isInternalDebuggingEnabled)
            }
        }

        @JvmStatic
        @Keep
        fun setNotificationTitles(title: String?, message: String?) {
            // Stored globally and independent of whether the SDK has been initialized.
            NotificationTitles.title = title
            NotificationTitles.message = message
        }
    }

    init {
        // Installs SplitCompat before any other setup, so code and resources from installed split
        // APKs are available to this application.
        SplitCompat.install(application)
        currentLocale = application.resources.configuration.locale
        // The internal debugging flag selects the Retrofit instance; the event repository asks the
        // same provider for its own.
        val retrofit = RetrofitProvider.instance.getRetrofit(isInternalDebuggingEnabled())
        proviewRepository = ProviewRepositoryImpl(application, retrofit, isInternalDebuggingEnabled())
        proViewEventRepository = ProviewEventRepositoryImpl(RetrofitProvider.instance.getRetrofit(isInternalDebuggingEnabled()))
        // The logger is installed before the services start, so the initialization message and
        // later service logs go through the chosen logger.
        setDebugConfigs()
        startProviewEventUploadService()
        startProctorVideoUploadService()
        listenForSessionCompletion()
        // Called with a null listener here. If a global session with an id already exists, polling
        // starts; otherwise only the not-initialized error is logged.
        listenForVideoUploads(null)
    }

    /**
     * Starts the pre-flight check.
     * @param localizedContext localized context.
     */
    @Keep
    fun startPreflight(localizedContext: Context, preFlightCallback: PreFlightCallback) {
        // Stored before the check so that the result arriving later in onReceive can reach it.
        this.preFlightCallback = preFlightCallback
        setCurrentLocale(localizedContext)
        // Requires a manager from initializePreFlight that already holds a session; otherwise the
        // callback fails at once and nothing is launched.
        if (preFlightManager?.session != null) {
            // From here on, startSession, stopSession, abortSession and logEvent all act on this
            // wrapped pre-flight session.
            SeltevexProviewSession.instance = PreFlightSession(preFlightManager!!.session!!)
            localizedContext.startActivity(
                Intent(
                    localizedContext,
                    PreFlightActivity::class.java
                )
            )
            PermissionViewUtils.logInfo(this, "PreFlight started.")
        } else {
            preFlightCallback.onPreFlightFailure("PreFlight is not initialized yet.")
            PermissionViewUtils.logError(this, "PreFlight is not initialized yet.")
        }
    }

    @Keep
    fun startSession(startSessionListener: ProviewStartSessionListener) {
        // Each session operation reports code 124 to its listener when no global session exists.
        if (SeltevexProviewSession.instance != null) {
            SeltevexProviewSession.instance?.startSession(startSessionListener)
        } else {
            startSessionListener.onFailure(124)
        }
    }

    @Keep
    fun abortSession(abortSessionListener: ProviewAbortSessionListener) {
        if (SeltevexProviewSession.instance != null) {
            SeltevexProviewSession.instance?.abortSession(abortSessionListener)
            // Abort clears the global session right after delegating, so later session calls fail
            // with 124 until startPreflight runs again; stop keeps the session.
            SeltevexProviewSession.instance = null
        } else {
            abortSessionListener.onFailure(124)
        }
    }

    @Keep
    fun stopSession(stopSessionListener: ProviewStopSessionListener) {
        if (SeltevexProviewSession.instance != null) {
            SeltevexProviewSession.instance?.stopSession(stopSessionListener)
        } else {
            stopSessionListener.onFailure(124)
        }
    }

    @Keep
    fun initializePreFlight(
        proviewToken: String,
        candidateId: String,
        externalId: String,
        assessmentTitle: String = "",
        preFlightInitializeCallback: PreFlightInitializeCallback
    ) {
        // Replaces any earlier manager, and the repository call below reads its arguments back
        // from this new manager.
        preFlightManager = PreFlightManager(
            proviewToken = proviewToken,
            candidateId = candidateId,
            externalId = externalId,
            assessmentTitle = assessmentTitle,
            repository = proviewRepository
        )
        // The outcome goes to PreFlightSuccessHandler or PreFlightFailureHandler, and both receive
        // the manager and the caller's callback.
        preFlightManager!!.repository.initialize(
            this.preFlightManager!!.proviewToken,
            this.preFlightManager!!.candidateId,
            this.preFlightManager!!.externalId,
            this.preFlightManager!!.assessmentTitle
        )
            .subscribe(
                PreFlightSuccessHandler(preFlightManager!!, preFlightInitializeCallback),
                PreFlightFailureHandler(preFlightManager!!, preFlightInitializeCallback)
            )
    }

    /**
     * The queue holds at most two random request codes. Example: with an empty queue and
     * currentRequestCode -1, code A is added and a runnable for A is posted after 5 s. A second
     * call while the service runs adds B, and because the size is now 2 it posts A again. A third
     * call adds nothing and still posts the head.
     */
    internal fun startProctorVideoUploadService() {
        with(proctorVideoUploadManager) {
            if (requestCodeQueue.size < 2) {
                val requestCode = Random().nextInt()
                requestCodeQueue.add(requestCode)
            } else {
                ErrorLogger.logDebug("Not adding, already queued!")
            }

            if (ProctorVideoUploadService.currentRequestCode == -1 || requestCodeQueue.size >= 2) {
                ErrorLogger.logDebug("Requesting service")
                // peek leaves the head code in the queue, so repeated calls keep posting the same
                // code.
                requestCodeQueue.peek()?.let {
                    handler.postDelayed(
                        ProviewUploadRunnable(application, it),
                        5000L
                    )
                }
            }
        }

    }

    /**
     * On API 26 and above the service starts as a foreground service through ContextCompat; on
     * older versions it starts as a plain service.
     */
    private fun startProviewEventUploadService() {
        val intent = Intent(application, ProViewEventUploadService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(application, intent)
        } else {
            application.startService(intent)
        }
    }

    @Keep
    fun listenForVideoUploads(videoUploadListener: ProctorVideoUploadListener?) {
        // Ends any earlier poll before the listener is swapped, even when the session check below
        // fails.
        disposable?.dispose()
        this.videoUploadListener = videoUploadListener
        // Without a session id the new listener gets error 124 and no poll stays running.
        if (SeltevexProviewSession.instance == null || SeltevexProviewSession.instance?.sessionId == null) {
            ErrorLogger.logError("PROCTOR_SESSION_NOT_INITIALIZED")
            this.videoUploadListener?.onError(124)
            return
        }

        val sessionId = SeltevexProviewSession.instance?.sessionId ?: return
        // Fires immediately and then every 1500 ms, and each tick runs VideoUploadProgressObserver
        // for this session. An exception from a tick ends the stream: the error consumer maps it
        // to an error code through ErrorTransformer and then disposes.
        disposable = Observable.interval(0, 1500, TimeUnit.MILLISECONDS).subscribe(
            VideoUploadProgressObserver(sessionId, this),
            Consumer<Throwable> {
                this.videoUploadListener?.onError(
                    ErrorTransformer.transform(
                        it,
                        application
                    ).errorCode
                )
                disposable?.dispose()
            })
    }

    private fun checkForPreFlightCallBack(extras: Bundle) {
        // The default of -1 marks broadcasts that carry no pre-flight code; these are ignored.
        val preFlightCode = extras.getInt("preflight_key_code", -1)
        if (preFlightCode != -1) {
            // The manager is cleared for any code other than -1, including codes not handled
            // below.
            preFlightManager = null
            // 101 means completed, 102 means failed with a message (a fallback text is used when
            // the message is missing) and 103 means cancelled with the back button; other codes
            // only clear the manager.
            when (preFlightCode) {
                101 -> {
                    PermissionViewUtils.logInfo(this, "PreFlight completed successfully.")
                    preFlightCallback?.onPreFlightComplete()
                }
                102 -> {
                    val errorMessage = extras.getString("preflight_key_message")
                        ?: "Unknown error message"
                    preFlightCallback?.onPreFlightFailure(errorMessage)
                    PermissionViewUtils.logError(this, "PreFlight failed : $errorMessage")
                }
                103 -> {
                    PermissionViewUtils.logError(
                        this,
                        "PreFlight cancelled by user using back button."
                    )
                    preFlightCallback?.onPreFlightCancelled()
                }
            }
        }
    }

    /**
     * Returns false when there is no global session to record the event.
     */
    internal fun logEvent(proviewEvents: PhotoDocType): Boolean =
        SeltevexProviewSession.instance?.recordEvent(proviewEvents) ?: false

    private fun listenForSessionCompletion() = proviewRepository.observeSessionCompletion()

    private fun setDebugConfigs() {
        ErrorLogger.setLogger(
            when {
                // Precedence is internal debugging, then isLogEnabled, then no-op. Instances from
                // init always have internal debugging off, and instances from initInternal always
                // have isLogEnabled false.
                internalDebuggingEnabled -> {
                    InternalDebugLogger()
                }
                isLogEnabled -> {
                    ReleaseLogger()
                }
                else -> {
                    NoOpLogger()
                }
            }
        )
        // Stetho inspection and WebView remote debugging are turned on only in internal debugging
        // mode.
        if (isInternalDebuggingEnabled()) {
            Stetho.initializeWithDefaults(application)
            WebView.setWebContentsDebuggingEnabled(true)
        }
        PermissionViewUtils.logInfo(this, "Proview initialization successfully.")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents without extras are ignored.
        intent?.extras?.let { checkForPreFlightCallBack(it) }
    }

    internal fun getApplicationContext(): Application = application

    internal fun getProviewEventRepository(): ProviewEventRepository = proViewEventRepository

    internal fun isInternalDebuggingEnabled(): Boolean = internalDebuggingEnabled

    internal fun setCurrentLocale(context: Context) {
        // Called by startPreflight so that later UI uses the caller's localized configuration.
        currentLocale = context.resources.configuration.locale
    }
}
