/*
 * Shows a Camera2 preview on a texture view and records it with MediaRecorder into an mp4 file; it
 * can also count faces from capture results, drive a sound level bar and blink a recording dot.
 * onResume starts a background handler thread and opens the camera once the surface exists, and
 * openCamera holds a one-permit semaphore until deviceStateCallback reports the result. onOpened
 * starts a preview session, and startRecording swaps it for a session feeding both the preview and
 * the recorder surface, with StartRecordingCallback starting the recorder on the UI thread.
 * requestStopRecording stops and releases the recorder and reports the file path. Failures while
 * opening or starting go through retryStartRecording, which reopens the camera, records again or
 * reports an error.
 */
package app.camera.wizard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import app.facedetection.FaceDetectionMode
import app.internal.sdk.core.proctor.detection.face.vision.event.FaceDetectionEvent

import com.seltevex.android.lib.media.widget.AutoFitTextureView
import com.seltevex.android.lib.media.widget.SoundMeter
import com.seltevex.android.sdk.proview.R

import java.io.IOException
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.CameraActions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.ErrorConsumers
import io.reactivex.Flowable
import unnamed.FaceCountTimer
import unnamed.FaceTimerStart
import unnamed.FaceTimerStop
import unnamed.FaceTimerTick
import unnamed.ICameraXActions
import unnamed.Logger3
import unnamed.SoundAmplitudeListener
import unnamed.SoundMeterTicker
import unnamed.TickConsumer
import unnamed.VideoRecordResult

/**
 * Open so that a subclass can override requestStartRecording, requestStopRecording, getCachedView
 * and clearViewCache; onClick does nothing here.
 */
open class CameraWizardFragment : Fragment(), View.OnClickListener {
    private lateinit var soundMeter: SoundMeter
    private lateinit var textureView: AutoFitTextureView
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private lateinit var previewSize: Size
    private lateinit var videoSize: Size
    /**
     * Set once startRecording gets past its device and surface check, before the session is
     * configured. requestStartRecording refuses while it is true, and failures and stops clear it.
     */
    private var recordingPending = false
    /**
     * Becomes true only after MediaRecorder.start succeeds in StartRecordingRunnable;
     * requestStopRecording acts only when this and recordingPending are both true.
     */
    private var recordingActive = false
    /**
     * Replaced in openCamera by the resolved id; chooseFrameRate and setFaceDetectMode read
     * characteristics for whatever value it holds.
     */
    private var cameraId: String = "1"
    private val logTag = "CameraWizardFragment"
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * One permit. openCamera takes it with a timeout and keeps it across the asynchronous open;
     * onOpened, onDisconnected and onError release it. onPause takes it so closing cannot run
     * while an open is still in flight.
     */
    private val cameraOpenLock = Semaphore(1)
    private val disposables = CompositeDisposable()
    private val faceTimerState = FaceCountTimer()
    private var cameraType: CameraType = CameraType.FRONT
    /**
     * Sentinel returned by getCameraId when no lens matches or the list cannot be read; openCamera
     * then falls back to the first listed id.
     */
    private val defaultCameraId = -1

    /**
     * Rebuilt by startPreview and startRecording; updatePreview and setFaceDetectMode add settings
     * to whichever builder is current before the repeating request is built.
     */
    private lateinit var previewRequestBuilder: CaptureRequest.Builder
    /**
     * Read from SENSOR_ORIENTATION in openCamera; setUpMediaRecorder sets an orientation hint only
     * when it is 90 or 270.
     */
    private var sensorOrientation = 0

    private var faceDetectionEnabled: Boolean = false
    @JvmField
    var cameraActions: CameraActions? = null
    // Switched on and off by the proctoring camera as recording starts and stops.
    @JvmField
    val recordingIndicator = RecordingIndicator()
    /**
     * Chosen in setUpMediaRecorder when empty and cleared after each stop, so every recording gets
     * a new file name.
     */
    private var outputFilePath: String? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * True while waiting for surfaceListener to report a surface; while it is set,
     * retryStartRecording does not reopen the camera.
     */
    private var requestingSurface = false
    /**
     * True from the start of openCamera until a device callback arrives or the open fails.
     */
    private var requestingCamera = false
    private var cameraXActions: ICameraXActions? = null
    private var soundAmplitudeListener: SoundAmplitudeListener? = null
    /**
     * When set, onOpened calls startRecording right after starting the preview, and openCamera
     * failures go back to retryStartRecording. Only StartRecordingRunnable clears it, after the
     * recorder has started.
     */
    private var retryPending = false


    override fun onPause() {
        try {
            // Blocks until any open in progress has released the permit, so the device closed
            // below is not replaced by a late onOpened.
            cameraOpenLock.acquire()
            closeCaptureSession()
            // Closing the device leads to deviceStateCallback.onClosed, which ends the background
            // thread.
            cameraDevice?.close()
            cameraDevice = null
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: InterruptedException) {
            cameraActions?.onRecordingError("Interrupted while trying to lock camera closing.")
        } finally {
            // Released in finally, so the permit is returned whether or not closing threw.
            cameraOpenLock.release()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Not a retry: a failed open re-enters retryStartRecording only if retryPending was
        // already set.
        startBackgroundAndOpen(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        soundMeter = view.findViewById<SoundMeter>(R.id.soundMeter)!!
        textureView = view.findViewById<AutoFitTextureView>(R.id.texture)!!
        faceDetectionEnabled = arguments?.getBoolean("activateFaceDetection") ?: false
        // The non-null casts here and for "configuration" throw when the argument is absent or has
        // another type, so both arguments are required.
        cameraType = arguments?.getSerializable("cameraType") as CameraType
        if (arguments?.getBoolean("activateAudioBar") == true) {
            soundMeter.visibility = View.VISIBLE
            // A constraint layout Group applies its visibility to the views it references during
            // layout, so a layout pass is requested when the view is a Group.
            if ((soundMeter as View) is Group) {
                soundMeter.requestLayout()
            }
        } else {
            soundMeter.visibility = View.GONE
            if ((soundMeter as View) is Group) {
                soundMeter.requestLayout()
            }
        }

        if (arguments?.getBoolean("activateRecordingBlinkIcon") == true) {
            requireView().findViewById<View>(R.id.recordingCircleView)!!.visibility = View.VISIBLE
            if (requireView().findViewById<View>(R.id.recordingCircleView) is Group) {
                requireView().findViewById<View>(R.id.recordingCircleView)!!.requestLayout()
            }
            // Fades the dot from opaque to clear over 500 ms and back, repeating forever, so it
            // blinks about once a second.
            val anim: Animation = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 500
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            requireView().findViewById<View>(R.id.recordingCircleView)!!.startAnimation(anim)
        } else {
            requireView().findViewById<View>(R.id.recordingCircleView)!!.visibility = View.GONE
            if (requireView().findViewById<View>(R.id.recordingCircleView) is Group) {
                requireView().findViewById<View>(R.id.recordingCircleView)!!.requestLayout()
            }
            // Clears any animation left running from an earlier setup.
            requireView().findViewById<View>(R.id.recordingCircleView)!!.clearAnimation()
        }
        cameraConfig = arguments?.getSerializable("configuration") as FaceDetectionMode
        arguments?.let {
            // Bundle.getLong gives 0 when the key is missing, and MediaRecorder treats zero as no
            // limit; the 30000 ms default survives only when there are no arguments at all.
            maxDurationMs = it.getLong("max_duration_in_ms")
        }
        // Starts a one-second interval whose subscribe, tick and cancel hooks all share
        // faceTimerState; ticks are delivered on the main thread, and errors go to
        // ErrorConsumers.IGNORE. The subscription lives in disposables until onDestroy, so it
        // keeps ticking across onPause.
        if (faceDetectionEnabled) {
            faceTimerState.started.set(true)
            faceTimerState.stopped.set(false)
            disposables.add(Flowable.interval(1, TimeUnit.SECONDS)
                .doOnSubscribe(FaceTimerStart(faceTimerState))
                .doOnNext(FaceTimerTick(faceTimerState))
                .doOnCancel(FaceTimerStop(faceTimerState))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TickConsumer(this), ErrorConsumers.IGNORE))
        }
    }

    private fun startBackgroundAndOpen(isRetry: Boolean) {
        // A new thread is started only when none is held. It is ended only through
        // deviceStateCallback.onClosed.
        if (backgroundThread == null) {
            backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        }
        // The handler is rebuilt on every call from the current thread; looper is null if that
        // thread has already quit, and then the handler is null.
        backgroundHandler = backgroundThread?.let { thread ->
            thread.looper?.let { looper ->
                Handler(looper)
            }
        }
        // When the surface already exists the camera opens at once; otherwise surfaceListener
        // opens it later with isRetry false.
        if (textureView.isAvailable) {
            openCamera(textureView.width, textureView.height, isRetry)
        } else {
            textureView.surfaceTextureListener = surfaceListener
            requestingSurface = true
            Logger3.debug("isRequestingSurface $requestingSurface")
        }
    }

    // Decides whether to record again, reopen the camera or report the failure.
    private fun retryStartRecording(isRetried: Boolean, cameraAccessFailure: Boolean = false) {
        Logger3.debug("retried $isRetried")
        Logger3.debug("cameraDevice == null ${cameraDevice == null}")
        Logger3.debug("!textureView.isAvailable ${textureView.isAvailable}")
        Logger3.debug("isRequestingSurface $requestingSurface")
        Logger3.debug("isRequestingCamera $requestingCamera")
        // First failure: a missing device or surface triggers a reopen, provided no open or
        // surface wait is already in flight.
        if (!isRetried) {
            if (cameraDevice == null || !textureView.isAvailable) {
                if (!requestingSurface && !requestingCamera) {
                    Logger3.debug("retryStartRecordingVideo condition true")
                    // After the reopen, onOpened sees retryPending and calls startRecording again.
                    retryPending = true
                    startBackgroundAndOpen(true)
                    return
                }
            }
            // If the failure was not a camera access one, or an open or surface wait is still in
            // flight, recording is attempted once more directly with retried true.
            if (!cameraAccessFailure || requestingCamera || requestingSurface) {
                Logger3.debug("retryStartRecordingVideo condition false")
                startRecording(true)
                return
            }
            // A camera access failure with nothing in flight reopens the camera. For example,
            // startRecording(false) throws CameraAccessException with a device present: this
            // branch reopens with isRetry true, and if that open fails, openCamera calls back with
            // isRetried true and onCameraError("Camera not found.") is reported.
            Logger3.debug("cameraAccessFailure $cameraAccessFailure")
            retryPending = true
            startBackgroundAndOpen(true)
        } else if (cameraDevice != null && !cameraAccessFailure) {
            cameraActions?.onRecordingError("An error occurred while recording.")
        } else {
            cameraActions?.onCameraError("Camera not found.")
        }
    }

    fun startRecording(retried: Boolean = false) {
        // Without a device or surface only retryPending is set; recording then starts from
        // onOpened if the camera opens later.
        if (cameraDevice == null || !textureView.isAvailable) {
            retryPending = true
            Logger3.debug("Camera is null")
            return
        }
        recordingPending = true
        try {
            // The preview session is closed before the recorder is prepared, and a new session is
            // built with both surfaces.
            closeCaptureSession()
            setUpMediaRecorder()
            val texture = textureView.surfaceTexture
            // Sets the camera output size for the preview surface to previewSize.
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            val previewSurface = Surface(texture)
            val recorderSurface = mediaRecorder?.surface
            val surfaces = ArrayList<Surface>().apply {
                add(previewSurface)
                // recorderSurface is null when setUpMediaRecorder returned early for lack of an
                // activity; the session then carries the preview only.
                if (recorderSurface != null) add(recorderSurface)
            }
            try {
                previewRequestBuilder =
                    cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                        addTarget(previewSurface)
                        set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, chooseFrameRate())
                        if (recorderSurface != null) addTarget(recorderSurface)
                    }
            } catch (e: Exception) {
                Logger3.error(e)
                recordingPending = false
                recordingActive = false
                retryStartRecording(retried, true)
                return
            }
            // Session creation is asynchronous; StartRecordingCallback continues on
            // backgroundHandler and starts the recorder there.
            cameraDevice?.createCaptureSession(surfaces, StartRecordingCallback(retried), backgroundHandler)
        } catch (e: CameraAccessException) {
            recordingPending = false
            recordingActive = false
            Logger3.error(e)
            retryStartRecording(retried, true)
        } catch (e: IOException) {
            recordingPending = false
            recordingActive = false
            Logger3.error(e)
            retryStartRecording(retried, true)
        } catch (e: IllegalStateException) {
            recordingPending = false
            recordingActive = false
            Logger3.error(e)
            retryStartRecording(retried, true)
        }
    }

    /**
     * Picks, among the AE target FPS ranges, the one whose upper bound is the smallest value that
     * is at least CAPTURE_MINIMUM_FRAME_RATE; ties keep the earlier range. For example, [5,8],
     * [7,30], [15,15], [30,30] gives [15,15], since 8 is below 10 and 15 is the smallest remaining
     * upper bound. If no range reaches 10, the first range is used, and null is returned if the
     * characteristics cannot be read.
     */
    private fun chooseFrameRate(): Range<Int>? {
        val cameraManager =
            context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val characteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            val res: Array<Range<Int>> = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)!!
            var minFps: Range<Int>? = null
            for (range in res) {
                val upper = range.upper
                if (upper < CAPTURE_MINIMUM_FRAME_RATE) continue
                if (minFps == null || upper < minFps.upper) minFps = range
            }
            return minFps ?: res[0]
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return null
    }

    fun startPreview() {
        // Does nothing until both the device and the surface exist; onOpened calls it once the
        // device is stored.
        if (cameraDevice == null || !textureView.isAvailable) return
        try {
            closeCaptureSession()
            val texture = textureView.surfaceTexture
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            // Preview-only session: the recorder surface is not a target, so nothing is fed to a
            // recorder until startRecording replaces this session.
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            val previewSurface = Surface(texture)
            previewRequestBuilder.addTarget(previewSurface)
            cameraDevice?.createCaptureSession(
                listOf(previewSurface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession)
                    {
                        // The session is stored before updatePreview, which starts the repeating
                        // request on it.
                        captureSession = session
                        updatePreview()
                    }

                    // A failed configuration is only logged and shown as a toast; no retry
                    // follows.
                    override fun onConfigureFailed(session: CameraCaptureSession) =
                        Logger3.log("CameraCaptureSession.StateCallback#onConfigureFailed")
                            .also { activity?.let { activity1 -> Toast.makeText(activity1, "Failed startPreview", Toast.LENGTH_SHORT).show() } }
                }, backgroundHandler
            )
        } catch (e: CameraAccessException) {
            Logger3.error(e)
        }
    }

    /**
     * Returns false while a start is pending. True means startRecording was called, not that
     * recording began; it may only have set retryPending.
     */
    open fun requestStartRecording(): Boolean {
        Logger3.debug("START RECORDING${recordingPending}")
        if (recordingPending) {
            return false
        }
        startRecording()
        return true
    }

    private fun updatePreview() {
        // Also reached from StartRecordingCallback, so the repeating request built here targets
        // the recorder surface as well when recording.
        if (cameraDevice == null) return
        try {
            setFaceDetectMode()
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            // captureCallback receives each result on backgroundHandler and updates the face count
            // from it.
            captureSession?.setRepeatingRequest(
               previewRequestBuilder.build(),
                captureCallback,
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            // recordingPending is cleared here too, so a failed repeating request lets
            // requestStartRecording try again.
            recordingPending = false
            Logger3.error(e)
        } catch (e: IllegalStateException) {
            recordingPending = false
            Logger3.error(e)
        }
    }

    @Throws(IOException::class)
    private fun setUpMediaRecorder() {
        // Without an activity no recorder is created, and startRecording goes on with a
        // preview-only session.
        val activity = activity ?: return
        // Any earlier recorder is released before a new one replaces it.
        mediaRecorder?.release()
        mediaRecorder = MediaRecorder()
        if (outputFilePath.isNullOrEmpty()) {
            val nextVideoAbsolutePath = System.currentTimeMillis().toString() + ".mp4"
            // getExternalFilesDir returns null when shared storage is not available; the bare file
            // name is then used as the path.
            outputFilePath = activity.getExternalFilesDir(null)?.let {
                "${it.absolutePath}/$nextVideoAbsolutePath"
            } ?: nextVideoAbsolutePath
        }

        val display = activity.windowManager.defaultDisplay
        val rotation = display.rotation

        // The orientation hint is skipped when the tablet landscape resource is true. Otherwise,
        // for example, a sensor at 270 with display rotation ROTATION_90 gives a hint of 180 from
        // rearOrientationHints.
        if (!resources.getBoolean(R.bool.proview_tablet_landscape)) {
            if (sensorOrientation == orientation90)
                mediaRecorder?.setOrientationHint(frontOrientationHints.get(rotation))
            else if (sensorOrientation == orientation270)
                mediaRecorder?.setOrientationHint((rearOrientationHints.get(rotation)))
        }

        (mediaRecorder)?.apply {
            setAudioEncodingBitRate(96000)
            setAudioSamplingRate(44100)
            setAudioChannels(2)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(outputFilePath)
            setVideoEncodingBitRate(400000)
            // The recorder always encodes 320x240 at 20 fps; videoSize from openCamera only guides
            // the preview size choice.
            setVideoSize(320, 240)
            setVideoFrameRate(20)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // The limit is in milliseconds, taken from the "max_duration_in_ms" argument.
            setMaxDuration(maxDurationMs.toInt())
            prepare()
        }
    }

    open fun requestStopRecording(): VideoRecordResult {
        val videoRecord = VideoRecordResult()
        Logger3.debug("STOP RECORDING")
        // The default VideoRecordResult is returned untouched unless a recording is both pending
        // and active.
        if (recordingPending && recordingActive) {
            Logger3.debug("${recordingPending} ${recordingActive} ")
            var outputPath: String? = ""
            //if camera is recording (recordingPending is true and recordingActive is true)
            if (recordingPending) {
                try { //stop recording
                    soundMeter.stopped = true
                    // The camera stops sending frames to the recorder surface before the recorder
                    // is stopped, and this method does not start a new preview session.
                    closeCaptureSession()
                    Thread.sleep(300)
                    mediaRecorder?.stop()
                    recordingPending = false
                    recordingActive = false
                    val savedPath = outputFilePath
                    // onVideoSaved gets the path before the recorder is released.
                    savedPath?.let { cameraActions?.onVideoSaved(it) }
                    Logger3.log(logTag + outputFilePath)
                    outputFilePath = null
                    mediaRecorder?.release()
                    mediaRecorder = null
                    outputPath = savedPath
                } catch (e: Exception) {
                    Logger3.error(e)
                    try {
                        mediaRecorder?.release()
                        mediaRecorder = null
                    } catch (e1: Exception) {
                        Logger3.error(e1)
                    }
                    cameraActions?.onRecordingError(e.localizedMessage ?: "OnRecording failure.")
                } finally {
                    recordingPending = false
                    recordingActive = false
                    outputFilePath = null
                }
            }
            videoRecord.videoPath = outputPath
            videoRecord.isActionable = true
            Logger3.debug("isActionable = videoRecord.isActionable")
            Logger3.debug("videoPath %s", videoRecord.videoPath)
        } else {
            Logger3.debug("${recordingPending} ${recordingActive} ")
            Logger3.debug("isActionable%s", videoRecord.isActionable)
            Logger3.debug("videoPath%s", videoRecord.videoPath)
        }
        return videoRecord
    }

    /**
     * stopRepeating and abortCaptures are guarded separately so that close is still attempted when
     * they throw, and the field is nulled in finally, which makes repeated calls no-ops.
     */
    private fun closeCaptureSession() {
        try {
            try {
                captureSession?.stopRepeating()
                captureSession?.abortCaptures()
            } catch (e: Exception) {
                Logger3.error(e)
            }
            captureSession?.close()
        } catch (e: Exception) {
            Logger3.error(e)
        } finally {
            captureSession = null
        }
    }

    override fun onClick(view: View) {
    }

    override fun onDestroy() {
        // Cancelling the interval subscription runs its doOnCancel hook with faceTimerState.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is preferred over the activity for each callback; the sound amplitude
        // listener is taken only from a parent fragment. When neither matches, the fields keep
        // their values.
        if (parentFragment is CameraActions) {
            cameraActions = parentFragment as CameraActions
        } else if (activity is CameraActions) {
            cameraActions = activity as CameraActions?
        }
        if (parentFragment is ICameraXActions) {
            cameraXActions = parentFragment as ICameraXActions
        } else if (activity is ICameraXActions) {
            cameraXActions = activity as ICameraXActions?
        }
        if (parentFragment is SoundAmplitudeListener) {
            soundAmplitudeListener = parentFragment as SoundAmplitudeListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.proview_fragment_camera_wizard, container, false);
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One of this fragment's views by id; a subclass may keep the views it found in a cache.
     */
    open fun getCachedView(id: Int): View? = view?.findViewById<View>(id)

    /**
     * Hook for subclasses; nothing is cached here.
     */
    open fun clearViewCache() {
    }

    /**
     * Maps the view onto the preview buffer, with buffer width and height swapped, then scales so
     * the preview covers the view and rotates it against the display rotation. For ROTATION_90
     * (value 1) the angle is 90*(1-2) = -90, and for ROTATION_270 (value 3) it is 90. For example,
     * a 1920x1080 view and a 640x480 preview give scale max(1080/480, 1920/640) = 3. ROTATION_0
     * leaves the identity matrix.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity = activity ?: return
        val rotation = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0.0f, 0.0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Reads previewSize, so openCamera must have chosen it before this runs.
        val bufferRect = RectF(0.0f, 0.0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            with(matrix) {
                postScale(scale, scale, centerX, centerY)
                val angle = (90 * (rotation - 2)).toFloat()
                postRotate(angle, centerX, centerY)
            }
        } else if (Surface.ROTATION_180 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            val angle = 180f
            matrix.postRotate(angle, centerX, centerY)
        }
        textureView.setTransform(matrix)
    }


    class SizeAreaComparator : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // The areas are multiplied as longs so that large sizes cannot overflow Int. For
            // example, 1920x1080 against 1280x720 gives signum(2073600 - 921600) = 1.
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    companion object {

        /**
         * Lowest upper FPS bound that chooseFrameRate accepts.
         */
        private val CAPTURE_MINIMUM_FRAME_RATE = 10
    }

    /**
     * Installed only when the surface was not ready at open time; availability opens the camera
     * without marking a retry.
     */
    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            requestingSurface = false
            Logger3.debug("isRequestingSurface $requestingSurface")
            openCamera(width, height, false)
        }

        // A size change only recomputes the transform; the camera is not reopened.
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            requestingSurface = false
            Logger3.debug("isRequestingSurface $requestingSurface")
            configureTransform(width, height)
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            // Returning true lets the texture view release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            // Each new frame also clears the surface wait flag.
            requestingSurface = false
        }
    }

    /**
     * [CameraCaptureSession.CaptureCallback] that counts the faces reported in capture results.
     */
    private val captureCallback: CameraCaptureSession.CaptureCallback =
        object : CameraCaptureSession.CaptureCallback() {
            private fun processCaptureResult(result: CaptureResult) {
                try {
                    // Only the FACE_DETECTION_VISION and DEFAULT modes count faces from capture
                    // results.
                    if (!faceDetectionEnabled) return
                    if (cameraConfig != FaceDetectionMode.FACE_DETECTION_VISION
                    && cameraConfig != FaceDetectionMode.DEFAULT) {
                        return
                    }
                    val mode = result.get(CaptureResult.STATISTICS_FACE_DETECT_MODE)
                    val faces = result.get(CaptureResult.STATISTICS_FACES)
                    // faceCount changes only when both the mode and the faces keys are present, so
                    // a result missing either keeps the last count.
                    if (faces != null && mode != null) {
                        faceCount = faces.size
                    }
                } catch (e: Exception) {
                    Logger3.error(e)
                }
            }

            override fun onCaptureProgressed(
                session: CameraCaptureSession,
                request: CaptureRequest,
                partialResult: CaptureResult,
            ) {
                // Partial results are counted as well, so the count can change before the full
                // result arrives.
                processCaptureResult(partialResult)
            }

            override fun onCaptureCompleted(
                session: CameraCaptureSession,
                request: CaptureRequest,
                result: TotalCaptureResult,
            ) {
                processCaptureResult(result)
            }
        }

    /**
     * One tick of the face count timer: a count that differs from the last tick's is reported to
     * the camera actions as no face, one face or several faces.
     */
    fun onFaceCountTick() {
        // lastFaceCount starts at 0, so no event is sent until a face first appears. For example,
        // counts 0, 1, 1, 2, 0 send nothing, FACE_DETECTED, nothing, MULTIPLE_FACES_DETECTED and
        // FACE_NOT_DETECTED.
        if (faceCount == lastFaceCount) return
        lastFaceCount = faceCount
        cameraActions?.onFaceDetectionEvent(when (faceCount) {
            0 -> FaceDetectionEvent.FACE_NOT_DETECTED
            1 -> FaceDetectionEvent.FACE_DETECTED
            else -> FaceDetectionEvent.MULTIPLE_FACES_DETECTED
        })
    }

    class RecordingIndicator {
        @JvmField
        val enabled = AtomicBoolean()
    }

    /**
     * Read from the "cameraType" argument; getCameraId matches it against LENS_FACING.
     */
    enum class CameraType {
        FRONT,
        REAR,
    }

    private var faceCount = 0
    private var faceDetectMode = 0
    /**
     * Milliseconds; used only when the fragment has no arguments.
     */
    private var maxDurationMs: Long = 30000
    /**
     * Overwritten in onViewCreated from the "configuration" argument.
     */
    private var cameraConfig = FaceDetectionMode.DEFAULT
    private var lastFaceCount = 0
    private var faceCountTicks = 0

    private val orientation90 = 90
    private val orientation270 = 270
    /**
     * Map a display rotation to a MediaRecorder orientation hint in degrees; the first table is
     * used for a sensor at 90 degrees and the second for one at 270.
     */
    private val frontOrientationHints = SparseIntArray()
    private val rearOrientationHints = SparseIntArray()

    init {
        frontOrientationHints.append(Surface.ROTATION_0, 90)
        frontOrientationHints.append(Surface.ROTATION_90, 0)
        frontOrientationHints.append(Surface.ROTATION_180, 270)
        frontOrientationHints.append(Surface.ROTATION_270, 180)
        rearOrientationHints.append(Surface.ROTATION_0, 270)
        rearOrientationHints.append(Surface.ROTATION_90, 180)
        rearOrientationHints.append(Surface.ROTATION_180, 90)
        rearOrientationHints.append(Surface.ROTATION_270, 0)
    }

    private fun chooseVideoSize(choices: Array<Size>): Size {
        // Takes the first size that is exactly 4:3 in integer arithmetic and at most 1080 wide.
        // For example, 1440x1080 fails the width test and 960x720 passes, since 720*4/3 = 960.
        // Without a match the last listed size is used, so the result depends on the device's list
        // order.
        return choices.firstOrNull {
            it.width == it.height * 4 / 3 && it.width <= 1080
        } ?: choices[choices.size - 1]
    }

    private fun chooseOptimalSize(
        choices: Array<Size>,
        width: Int,
        height: Int,
        aspectRatio: Size,
    ): Size {
        val w = aspectRatio.width
        val h = aspectRatio.height
        // Keeps sizes with the same aspect as aspectRatio, in integer arithmetic, that are at
        // least the view's size, then takes the smallest area. For example, aspect 960x720 and a
        // view of 800x600 with choices 640x480, 1024x768 and 1280x960 gives 1024x768. If nothing
        // qualifies, the first choice is used.
        val bigEnough = choices.filter { it.height == it.width * h / w && it.width >= width && it.height >= height }
        return if (bigEnough.isNotEmpty()) Collections.min(bigEnough, SizeAreaComparator()) else choices[0]
    }

    /**
     * Picks the largest available mode value; CameraMetadata orders OFF, SIMPLE and FULL as 0, 1
     * and 2. FULL is requested when supported, and SIMPLE is requested otherwise, even when only
     * OFF is listed, when the list is missing or when reading fails. This runs on every
     * updatePreview, whether or not face detection is enabled.
     */
    private fun setFaceDetectMode() {
        val cameraManager =
            context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val characteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            val availableFaceDetection: IntArray? = characteristics[CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES]
            var mode: Int? = CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE
            if (availableFaceDetection != null && availableFaceDetection.isNotEmpty()) {
                mode = availableFaceDetection.maxOrNull()
                when (mode) {
                    CameraMetadata.STATISTICS_FACE_DETECT_MODE_FULL ->
                        previewRequestBuilder
                            .set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CameraMetadata.STATISTICS_FACE_DETECT_MODE_FULL)
                    CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE ->
                        previewRequestBuilder
                            .set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE)
                    CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF ->
                        previewRequestBuilder
                            .set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE)
                    else -> {}
                }
            } else {
                previewRequestBuilder
                    .set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE)
            }
        } catch (e: Exception) {
            previewRequestBuilder
                .set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE)
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int, isRetry: Boolean) {
        // The flag is set before the activity check below.
        requestingCamera = true
        Logger3.debug("isRequestingCamera $requestingCamera")
        val activity = activity
        if (null == activity || activity.isFinishing) {
            return
        }
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        var lockHeld = false
        try {
            // Waits up to 2.5 seconds for the permit; a timeout throws into the generic catch and
            // is reported as "Cannot access the camera."
            if (!cameraOpenLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // lockHeld tells the catch blocks whether they must return the permit; after
            // openCamera is called, deviceStateCallback owns the release, so it is reset.
            lockHeld = true
            // getCameraId returns the first id whose lens matches cameraType, or -1, in which case
            // the first listed camera is used.
            cameraId = if (getCameraId(this.activity?.applicationContext) == defaultCameraId) {
                manager.cameraIdList[0]
            } else {
                getCameraId(this.activity?.applicationContext).toString()
            }
            val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            if (map == null) {
                throw RuntimeException("Cannot get available preview/video sizes")
            }
            // The previous orientation is kept when the key is missing.
            sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: sensorOrientation
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
            previewSize = chooseOptimalSize(
                map.getOutputSizes(SurfaceTexture::class.java),
                width, height, videoSize
            )
            // Passed as height then width, so a 640x480 preview asks the view for a 480:640 ratio.
            textureView.setAspectRatio(previewSize.height, previewSize.width);
            configureTransform(width, height)
            // With a null handler, deviceStateCallback runs on the looper of the calling thread.
            manager.openCamera(cameraId, deviceStateCallback, null)
            lockHeld = false
        } catch (e: CameraAccessException) {
            if (lockHeld) cameraOpenLock.release()
            requestingCamera = false
            Logger3.debug("isRequestingCamera $requestingCamera")
            Logger3.error(e)
            val message =
                when (e.reason) {
                    CameraAccessException.CAMERA_DISABLED -> {
                        "Camera is disabled, please make sure you have allowed desired permissions."
                    }
                    CameraAccessException.CAMERA_DISCONNECTED -> {
                        "Camera is not connected, please make sure you have allowed desired permissions."
                    }
                    CameraAccessException.CAMERA_ERROR -> {
                        "Camera is not accessible, please try again."
                    }
                    CameraAccessException.CAMERA_IN_USE -> {
                        // CAMERA_IN_USE gets its own message only on API 23 or later.
                        if (Build.VERSION.SDK_INT >= 23)
                            "Camera is being used by another application. Please close the application and try again."
                        else {
                            "Device camera has encountered an unknown error, please try again."
                        }
                    }
                    else -> {
                        "Device camera has encountered an unknown error, please try again."
                    }
                }
            cameraActions?.onCameraError(message)
            // A failed open returns to the retry logic only when a recording was waiting on it,
            // and isRetry tells whether this open was itself the retry.
            if (retryPending) {
                retryStartRecording(isRetry, true)
            }
        } catch (e: Exception) {
            if (lockHeld) cameraOpenLock.release()
            requestingCamera = false
            Logger3.error(e)
            cameraActions?.onCameraError("Cannot access the camera.")
            if (retryPending) {
                retryStartRecording(isRetry, true)
            }
        }
    }

    private fun getCameraId(context: Context?): Int {
        // The same attached-context rule as in chooseFrameRate holds here.
        val cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return try {
            var tempCameraId = defaultCameraId
            val cameraIdList = cameraManager.cameraIdList
            for (id in cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                when (cameraType) {
                    CameraType.FRONT -> {
                        if (characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT) {
                            // Ids are parsed as Int, so the camera id list is expected to hold
                            // numeric ids.
                            tempCameraId = id.toInt()
                            return tempCameraId
                        }
                    }
                    CameraType.REAR -> if (characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_BACK) {
                        tempCameraId = id.toInt()
                        return tempCameraId
                    }
                }
            }
            tempCameraId
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            defaultCameraId
        }
    }


    private val deviceStateCallback = object : CameraDevice.StateCallback() {
        // Each of onOpened, onDisconnected and onError clears requestingCamera and returns the
        // permit taken in openCamera.
        override fun onOpened(cameraDevice: CameraDevice) {
            requestingCamera = false
            Logger3.debug("isRequestingCamera $requestingCamera")
            cameraOpenLock.release()
            this@CameraWizardFragment.cameraDevice = cameraDevice
            // The preview starts first; a pending recording then replaces its session through
            // startRecording.
            startPreview()
            configureTransform(textureView.width, textureView.height)
            if (retryPending) {
                startRecording()
            }
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            requestingCamera = false
            Logger3.debug("isRequestingCamera $requestingCamera")
            cameraOpenLock.release()
            cameraDevice.close()
            this@CameraWizardFragment.cameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            requestingCamera = false
            Logger3.debug("isRequestingCamera $requestingCamera")
            cameraOpenLock.release()
            cameraDevice.close()
            this@CameraWizardFragment.cameraDevice = null
            cameraActions?.onCameraError("Camera unexpectedly closed.")
        }

        // Ends the background thread after the device closes; quitSafely lets queued messages run
        // before the loop exits, and join waits for it. The next startBackgroundAndOpen creates a
        // fresh thread.
        override fun onClosed(camera: CameraDevice) {
            super.onClosed(camera)
            backgroundThread?.quitSafely()
            try {
                backgroundThread?.join()
                backgroundThread = null
                backgroundHandler = null
            } catch (e: InterruptedException) {
                Logger3.error(e)
            }
        }
    }

    /**
     * Carries the retried flag so that failures after configuration reach retryStartRecording with
     * the same value, as non-access failures.
     */
    private inner class StartRecordingCallback(private val retried: Boolean) :
        CameraCaptureSession.StateCallback() {

        /**
         * Runs on the UI thread: it starts the recorder, marks recording active, clears
         * retryPending and then connects the sound meter.
         */
        inner class StartRecordingRunnable : Runnable {
            override fun run() {
                try {
                    mediaRecorder?.start()
                    recordingActive = true
                    retryPending = false
                    cameraActions?.onRecordingStarted()
                    soundMeter.setAmplitudeRender(object : SoundMeter.AmplitudeSource {
                        override fun readAmplitude(): Double {
                            var amplitude = 0.0
                            try {
                                // Reads the recorder's peak amplitude since the previous read,
                                // passes it to the listener and returns 0 once the recorder is
                                // gone or fails.
                                mediaRecorder?.let { recorder ->
                                    val maxAmplitude = recorder.maxAmplitude
                                    soundAmplitudeListener?.onAmplitude(maxAmplitude)
                                    amplitude = maxAmplitude.toDouble()
                                }
                            } catch (e: Exception) {
                                Logger3.error(e)
                            }
                            return amplitude
                        }
                    })
                    // The no-argument Handler uses the current thread's looper, here the UI
                    // thread; the ticker gets this handler and is first posted 100 ms later.
                    val handler = Handler()
                    handler.postDelayed(SoundMeterTicker(soundMeter, handler), 100)
                    soundMeter.stopped = false
                } catch (e: Exception) {
                    Logger3.error(e)
                    // A failed start goes back to the retry logic without clearing
                    // recordingPending.
                    retryStartRecording(retried)
                }
            }
        }

        override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
            try {
                captureSession = cameraCaptureSession
                // The repeating request now targets both surfaces, so frames reach the recorder
                // before it starts.
                updatePreview()
                activity?.runOnUiThread(StartRecordingRunnable())
            } catch (e: Exception) {
                recordingPending = false
                recordingActive = false
                Logger3.error(e)
                retryStartRecording(retried)
            }
        }

        override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
            recordingPending = false
            recordingActive = false
            // A failed configuration is reported with no retry.
            cameraActions?.onRecordingError("Failed to start recording.")
        }
    }

}
