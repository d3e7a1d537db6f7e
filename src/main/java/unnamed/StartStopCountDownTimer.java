package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.seltevex.android.sdk.proview.R;

/**
 * The environment recording's countdown: shows the time left on the timer label and keeps it, in
 * milliseconds, in the label's tag; when the time is up the recording stops.
 */
public final class StartStopCountDownTimer extends CountDownTimer {
    public final StartStopRecordingFragment fragment;

    public StartStopCountDownTimer(StartStopRecordingFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView timer = fragment.contentView.findViewById(R.id.record).findViewById(R.id.tvTimer);
        timer.setText(TimeFormat.Companion.formatMillis(millisUntilFinished));
        timer.setTag(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (fragment.getRecorder().isAdded()) {
            fragment.getRecorder().requestStopRecording();
        }
    }
}
