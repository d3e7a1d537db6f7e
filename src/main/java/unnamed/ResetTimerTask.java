package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltevex.android.sdk.proview.R;

/**
 * Resets the recording screen: timer text back to 01:00, countdown cancelled, recording flag
 * cleared.
 */
public final class ResetTimerTask implements Runnable {
    public final StartStopRecordingFragment fragment;

    @Override
    public final void run() {
        StartStopRecordingFragment fragment = this.fragment;
        View view = fragment.contentView;
        // Both the fragment's view and its countdown timer must exist when this runs.
        if (view == null) {
            NullChecks.throwUninitialized("mView");
        }
        View record = view.findViewById(R.id.record);
        NullChecks.checkNotNull(record, "mView.record");
        TextView timerView = (AppCompatTextView) record.findViewById(R.id.tvTimer);
        NullChecks.checkNotNull(timerView, "mView.record.tvTimer");
        timerView.setText("01:00");
        CountDownTimer countDownTimer = fragment.countDownTimer;
        if (countDownTimer == null) {
            NullChecks.throwUninitialized("timer");
        }
        // Cancelled after the text is reset, so no pending tick rewrites the label.
        countDownTimer.cancel();
        this.fragment.setRecording(false);
    }

    public ResetTimerTask(StartStopRecordingFragment fragment) {
        this.fragment = fragment;
    }
}
