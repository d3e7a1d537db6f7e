/*
 * Runs the microphone test screen. onCreateView inflates the layout, wires two try-again buttons
 * and starts a test. Each test shows the recorder views, hides both error panels and starts a new
 * MicrophoneTestRecorder that reports to a MicrophoneTestCallback. failedAttempts is shared with
 * TryAgainClickListener, and retry reads it to choose between another test and moving the parent
 * StateManager to a new step.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import a.a.a.b.a.d.flow.AuthenticationStep;
import app.proview.model.PhotoDocType;

import com.seltevex.android.sdk.proview.R;

/**
 * The 6-second microphone test of the pre-flight. A pass finishes the volume check step; after
 * three failed tries the pre-flight goes to the error screen.
 */
public final class ProViewFragment extends PreFlightFragment {
    public static final int MAX_ATTEMPTS = 3;

    public View mView;
    public RecordTimer recordTimer;
    public MicrophoneTestRecorder recorder;
    public int failedAttempts;

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.VOLUME_CHECK;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.proview_fragment_microphone_test, container, false);
        // The two listeners differ only in whether a tap adds to failedAttempts before retry runs.
        mView.findViewById(R.id.layout_volume_low_error).findViewById(R.id.bt_try_again).setOnClickListener(new TryAgainClickListener(this, false));
        mView.findViewById(R.id.btnTryAgain).setOnClickListener(new TryAgainClickListener(this, true));
        ImageHelper.logScreen(this, "Screen Shown : Microphone Test");
        startTest();
        return mView;
    }

    public final void startTest() {
        ImageHelper.visible(mView.findViewById(R.id.layout_audio_recorder));
        ImageHelper.visible(mView.findViewById(R.id.tv_record_time));
        ImageHelper.gone(mView.findViewById(R.id.layout_volume_low_error));
        ImageHelper.gone(mView.findViewById(R.id.layout_microphone_error));
        // Each test gets a fresh recorder. After release the reference is null, so onRecordTick
        // skips reading samples.
        recorder = new MicrophoneTestRecorder(new MicrophoneTestCallback(this));
        recorder.start();
    }

    /**
     * Adding 999 before dividing rounds up: 5001 ms shows 6, 1 ms shows 1, and only exactly 0
     * shows 0.
     */
    public final void onRecordTick(long millisUntilFinished) {
        ((AppCompatTextView) mView.findViewById(R.id.tv_record_time)).setText(String.valueOf((millisUntilFinished + 999) / 1000));
        if (recorder != null) {
            recorder.readSamples();
        }
    }

    /**
     * The timer is cancelled before the recorder stops, and each step is skipped when its field is
     * null.
     */
    public final void stopRecording() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    public final void resetRecorder() {
        recorder = null;
    }

    public final void hideRecorder() {
        ImageHelper.gone(mView.findViewById(R.id.layout_audio_recorder));
    }

    public final void showVolumeError() {
        ImageHelper.visible(mView.findViewById(R.id.layout_volume_low_error));
    }

    public final void setTestStatus(PhotoDocType status) {
        logProViewEvent(status);
    }

    public final void onTestPassed() {
        syncParentState();
    }

    /** Tries the test again, or after three failed tries reports the failed check to the parent. */
    public final void retry() {
        // With MAX_ATTEMPTS at 3, a failedAttempts of 0, 1 or 2 restarts the test; at 3 or more
        // the step changes instead.
        if (failedAttempts < MAX_ATTEMPTS) {
            startTest();
            return;
        }
        Fragment parent = getParentFragment();
        // If the parent is not a StateManager, nothing happens and the screen stays as it is.
        if (parent instanceof StateManager) {
            ((StateManager) parent).updateStep(AuthenticationStep.ENV_CHECK);
        }
    }

    @Override
    public void releaseResources() {
        // The recorder is stopped before its reference is dropped, so stop reaches the live
        // instance.
        stopRecording();
        resetRecorder();
    }

    public static final class TryAgainClickListener implements View.OnClickListener {
        public final ProViewFragment fragment;
        // The microphone error counts its try here; the volume errors are counted when shown.
        public final boolean countAttempt;

        public TryAgainClickListener(ProViewFragment fragment, boolean countAttempt) {
            this.fragment = fragment;
            this.countAttempt = countAttempt;
        }

        @Override
        public void onClick(View view) {
            if (countAttempt) {
                // Counted before retry, so the check in retry already includes this tap.
                fragment.failedAttempts += 1;
            }
            fragment.retry();
        }
    }
}
