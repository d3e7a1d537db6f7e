package unnamed;

import app.countdown.CountDownController;

/**
 * Times the proctoring clips: every 30 seconds the callback restarts proctoring, which ends the
 * clip (it is uploaded) and starts the next one.
 */
public final class ProctorRecorder implements CountDownController.TimerListener {
    public final Callback callback;
    public final CountDownController countDownController;

    public ProctorRecorder(Callback callback) {
        this.callback = callback;
        // The same 30 s as the camera fragment's clip limit.
        this.countDownController = new CountDownController(30000L, this, CountDownController.TimerType.COUNT_DOWN, 5000L, null);
    }

    @Override
    public void onStart(long totalTime) {
    }

    @Override
    public void onTick2(long time) {
    }

    @Override
    public void onCheckpoint(long time) {
    }

    @Override
    public void onNotify(long time) {
    }

    @Override
    public void onFinish2() {
        callback.restartProctoring();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset(long totalTime) {
    }

    public interface Callback {
        void restartProctoring();
    }
}
