/*
 * A recording step in which the user starts and stops a rear-camera capture of up to one minute.
 * The camera child is built once, lazily, and attached in onViewCreated. Recorder states go to
 * handleRecorderEvent, which starts or stops recording or shows a message. updateRecordingUi swaps
 * between the demo view and the timer view and restarts the countdown timer. A finished video is
 * dispatched as RecordComplete, and a reset task follows 300 ms later.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltevex.android.sdk.proview.R
import com.seltevex.android.sdk.proview.player.FullScreenPlayerView
import app.facedetection.FaceDetectionMode
import app.camera.wizard.CameraWizardFragment
import app.pelnonix.state.PelnoNixState

class StartStopRecordingFragment : RecordingBaseFragment() {
    lateinit var contentView: View
    lateinit var countDownTimer: CountDownTimer
    /**
     * Built on first use with face detection and the audio bar off, vision mode and the rear
     * camera; the same instance is returned on every later call.
     */
    private val recorderLazy = lazy { ViewCacheFragment().apply { arguments = Bundle().apply { putBoolean("activateFaceDetection", false)
        putBoolean("activateAudioBar", false)
        putSerializable("configuration", FaceDetectionMode.FACE_DETECTION_VISION)
        putSerializable("cameraType", CameraWizardFragment.CameraType.REAR)}

    } }
    companion object {
        fun handleRecorderEvent(fragment: StartStopRecordingFragment, pelnoNixState: PelnoNixState?) {
            // Paused opens the demo video player, Failed retries starting when permissions are
            // granted, Ready tries to stop, and any other state, null included, is ignored.
            when (pelnoNixState) {
                is PelnoNixState.Paused -> {
                    FullScreenPlayerView.launcher.start(fragment.requireActivity(),
                        fragment.getString(R.string.proview_label_env_test),"https://cdn.videos.example/assets/360degree-check-video.mp4", 0L)
                }
                is PelnoNixState.Failed -> {
                    if (fragment.checkPermissions()) {
                        if (fragment.getRecorder().isAdded) {
                            fragment.getRecorder().requestStartRecording()
                        } else {
                            ImageHelper.showMessage(
                                fragment,
                                fragment.getString(R.string.proview_unable_to_detect_camera)
                            )
                        }
                    }
                }
                is PelnoNixState.Ready -> {
                    // The timer label's tag holds a Long that is set outside this method.
                    val timer = fragment.contentView.findViewById<View>(R.id.record)!!.findViewById<AppCompatTextView>(R.id.tvTimer)!!.tag as Long
                    val threshold = 5000

                    // Stopping needs the difference from 60000 to exceed 5000: a tag of 57000
                    // gives 3000, so the minimum-length message is shown, while 30000 gives 30000
                    // and recording stops.
                    if (60000L - timer > threshold) {
                        if (fragment.getRecorder().isAdded) {
                            fragment.getRecorder().requestStopRecording()
                        } else {
                            ImageHelper.showMessage(
                                fragment,
                                fragment.getString(R.string.proview_something_went_wrong_please_try_again)
                            )
                        }
                    } else {
                        ImageHelper.showMessage(
                            fragment,
                            fragment.getString(R.string.proview_record_atleast_5_secs)
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateRecordingUi(recording: Boolean) {
        var labelStr: String
        // Cancelling first keeps at most one countdown running, whichever mode follows.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        if (recording) {
            contentView.findViewById<View>(R.id.record)!!
                .findViewById<AppCompatTextView>(R.id.tvTimer)!!.text = "01:00"

            // Counts down 60 seconds with a tick every 500 ms, driven by StartStopCountDownTimer.
            countDownTimer = StartStopCountDownTimer(this, 60000L, 500L)
            countDownTimer.start()
            contentView.findViewById<ConstraintLayout>(R.id.viewDemoHolder)!!.visibility = View.INVISIBLE
            contentView.findViewById<View>(R.id.record)!!.visibility = View.VISIBLE
            contentView.findViewById<AppCompatButton>(R.id.btnStop)!!.visibility = View.VISIBLE
            contentView.findViewById<AppCompatButton>(R.id.btnStart)!!.visibility = View.GONE
            labelStr = getString(R.string.proview_label_stop_record_desc)
            contentView.findViewById<AppCompatTextView>(R.id.labelRecordDesc)!!.text = labelStr
        } else {
            contentView.findViewById<ConstraintLayout>(R.id.viewDemoHolder)!!.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.record)!!.visibility = View.GONE
            contentView.findViewById<AppCompatButton>(R.id.btnStop)!!.visibility = View.GONE
            contentView.findViewById<AppCompatButton>(R.id.btnStart)!!.visibility = View.VISIBLE
            labelStr = getString(R.string.proview_label_start_record_desc)
            contentView.findViewById<AppCompatTextView>(R.id.labelRecordDesc)!!.text = labelStr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the lazily built recorder, so later isAdded checks on it pass only after this
        // has run.
        ImageHelper.addChildFragment(this, R.id.cameraHolder, getRecorder())
        checkPermissions()
        contentView.findViewById<AppCompatButton>(R.id.btnViewDemo)!!.setOnClickListener(ViewDemoClickListener(fragment = this))
        contentView.findViewById<AppCompatButton>(R.id.btnStart)!!.setOnClickListener(
            StartClickListener(this)
        )
        contentView.findViewById<AppCompatButton>(R.id.btnStop)!!.setOnClickListener(
            StopClickListener(this)
        )
    }

    /**
     * Reports the file path first, then resets the timer on the main thread 300 ms later.
     */
    override fun onVideoRecorded(path: String) {
        dispatchState(PelnoNixState.RecordComplete(path))
        Handler(Looper.getMainLooper()).postDelayed(
            ResetTimerTask(this),
            300
        )
    }
    override fun releaseRecorder() {
        // After release, the preview is restarted when the recorder is still attached, so the
        // camera keeps showing after a recording.
        super.releaseRecorder()
        if(getRecorder().isAdded) {
            getRecorder().startPreview()
        }
    }

    override fun onRecorderReady() {
    }

    fun getRecorder(): CameraWizardFragment {
        return recorderLazy.value as CameraWizardFragment
    }

    /**
     * Only switches the UI to recording mode; it does not call the recorder itself.
     */
    override fun startRecording() {
        updateRecordingUi(true)
    }

    override fun releaseResources() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // contentView is kept for the many findViewById lookups, so it must be set here before
        // onViewCreated uses it.
        contentView = inflater.inflate(R.layout.proview_fragment_env_start_stop_recording, container, false)
        return contentView.rootView
    }

    override fun onDestroyView() {
        // isInitialized guards the case where recording never started.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDestroyView()
    }
}
