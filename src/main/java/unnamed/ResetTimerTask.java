/*
 * Runnable that returns a recording screen to idle: it resets the timer label, cancels the
 * fragment's countdown and marks recording as stopped.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltevex.android.sdk.proview.R;
import kotlin.jvm.internal.Intrinsics;

public final class ResetTimerTask implements Runnable {
    public final StartStopRecordingFragment fragment;

    @Override
    public final void run() {
        StartStopRecordingFragment fragment = this.fragment;
        View view = fragment.contentView;
        // Throws UninitializedPropertyAccessException if the fragment has no content view yet; the
        // same check guards countDownTimer below.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View record = view.findViewById(R.id.record);
        Intrinsics.checkNotNull(record, "mView.record");
        TextView timerView = (AppCompatTextView) record.findViewById(R.id.tvTimer);
        Intrinsics.checkNotNull(timerView, "mView.record.tvTimer");
        // This updates a view, so the task has to run on the UI thread.
        timerView.setText("01:00");
        CountDownTimer countDownTimer = fragment.countDownTimer;
        if (countDownTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }
        countDownTimer.cancel();
        // Recording is flagged off only after the countdown has been cancelled.
        this.fragment.setRecording(false);
    }

    public ResetTimerTask(StartStopRecordingFragment fragment) {
        this.fragment = fragment;
    }
}
