/*
 * CountDownTimer that runs a fixed-length audio recording for AudioTestFragment. Each tick writes
 * the remaining time into the fragment's tv_record_time view. On finish it stops and releases the
 * fragment's AudioRecorder, turns the raw temp file into hwtest.wav and notifies the recorder's
 * listener of the outcome.
 */
package unnamed;

import android.media.AudioRecord;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltevex.android.sdk.proview.R;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingCountdownTimer extends CountDownTimer {
    public final AudioTestFragment fragment;

    public RecordingCountdownTimer(AudioTestFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        View view = this.fragment.mView;
        // mView must be set before the first tick, otherwise Intrinsics throws an
        // UninitializedPropertyAccessException naming mView.
        if (view == null) {
            Intrinsics.throwUninitializedProperty("mView");
        }
        TextView textView = (AppCompatTextView) view.findViewById(R.id.tv_record_time);
        Intrinsics.checkNotNullExpressionValue(textView, "mView.tv_record_time");
        textView.setText(TimeFormat.Companion.formatMillis(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        AudioRecorder recorder = this.fragment.mAudioWaveRecorder;
        if (recorder == null) {
            Intrinsics.throwUninitializedProperty("mAudioWaveRecorder");
        }
        recorder.getClass();
        Exception error;
        try {
            recorder.state = 40;
            AudioRecord audioRecord = recorder.audioRecord;
            // The null checks let onFinish go on when no AudioRecord exists, skipping stop and
            // release.
            if (audioRecord != null) {
                audioRecord.stop();
            }
            AudioRecord stoppedRecord = recorder.audioRecord;
            if (stoppedRecord != null) {
                stoppedRecord.release();
            }
            // The record is stopped and released first so the raw file is complete before
            // copyWaveFile builds hwtest.wav from it. The raw file is deleted only after the copy.
            recorder.copyWaveFile(recorder.getFilePath("record_temp.raw"), recorder.getFilePath("hwtest.wav"));
            new File(recorder.getFilePath("record_temp.raw")).delete();
            // The listener hears onRecordingStopped before onRecordingSaved. In between, a reset
            // task is posted to run one second later on a new Handler, which uses the current
            // thread's Looper.
            recorder.listener.onRecordingStopped();
            new Handler().postDelayed(new RecorderResetTask(recorder), 1000L);
            recorder.listener.onRecordingSaved(recorder.getFilePath("hwtest.wav"));
            return;
        } catch (IllegalStateException e) {
            error = e;
            try {
                AudioRecord audioRecord = recorder.audioRecord;
                if (audioRecord != null) {
                    audioRecord.release();
                }
            } catch (Exception releaseError) {
                ErrorLogger.log(releaseError);
            }
        } catch (Exception e) {
            error = e;
        }
        // The listener receives the caught exception, which is then logged. Exceptions thrown by
        // the listener callbacks on the success path also end up here.
        recorder.listener.onRecordingError(error);
        ErrorLogger.log(error);
    }
}
