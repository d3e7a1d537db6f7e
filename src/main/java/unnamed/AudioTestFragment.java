/*
 * Starts the recorder as soon as its view is built, and starts the countdown only when recording
 * has really begun. The recorder then calls back into this fragment: a saved file moves the parent
 * on to the next step, and an error shows a message. When the fragment lets go of its resources,
 * the countdown is cancelled and a recording still running is stopped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.a.a.b.a.d.flow.AuthenticationStep;

import com.seltevex.android.sdk.proview.R;

/**
 * Audio check of the pre-flight: records the microphone into hwtest.wav while a countdown shows
 * the time left; a saved recording ends the step.
 */
public final class AudioTestFragment extends PreFlightFragment implements AudioRecorder.Listener {
    /**
     * Length of the test: 6000 ms, counted down in steps of 1000 ms.
     */
    public static final long TEST_MILLIS = 6000L;

    public View mView;
    public AudioRecorder mAudioWaveRecorder;
    public RecordingCountdownTimer timer;

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.AUDIO_CHECK;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.proview_fragment_microphone_test, container, false);
        ImageHelper.logScreen(this, "Screen Shown : Audio Test");
        // The recorder writes its raw and WAV files into the app's cache folder.
        mAudioWaveRecorder = new AudioRecorder(requireContext().getCacheDir().getPath(), this);
        mAudioWaveRecorder.start();
        // start reports a failure through onRecordingError and leaves the state IDLE, so no
        // countdown starts after an error.
        if (mAudioWaveRecorder.state == AudioRecorder.STATE_RECORDING) {
            timer = new RecordingCountdownTimer(this, TEST_MILLIS, 1000L);
            timer.start();
        }
        return mView;
    }

    @Override
    public void onRecordingStopped() {
        ImageHelper.log(this, "Audio test recording stopped");
    }

    @Override
    public void onRecordingSaved(String path) {
        // The saved recording is the signal that this step is done.
        syncParentState();
    }

    @Override
    public void onRecordingError(Exception e) {
        ImageHelper.showError(this, getString(R.string.proview_something_went_wrong_please_try_again));
    }

    @Override
    public void releaseResources() {
        if (timer != null) {
            timer.cancel();
        }
        if (mAudioWaveRecorder != null && mAudioWaveRecorder.state == AudioRecorder.STATE_RECORDING) {
            // The recorder is stopped only while it is still recording, so a recording that the
            // countdown has already ended is not stopped a second time.
            mAudioWaveRecorder.stop();
        }
    }
}
