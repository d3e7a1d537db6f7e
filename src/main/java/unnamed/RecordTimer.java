package unnamed;

import android.os.CountDownTimer;

/**
 * The microphone test's countdown: reads the samples each tick and ends the test when it runs out.
 */
public final class RecordTimer extends CountDownTimer {
    public final ProViewFragment fragment;

    public RecordTimer(ProViewFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.onRecordTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (fragment.recorder != null) {
            fragment.recorder.finish();
        }
    }
}
