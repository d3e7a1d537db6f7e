/*
 * Coroutine body that pauses the clip countdown. It cancels the controller's timer, sets its state
 * to PAUSE, then notifies the listener, so the listener already sees the paused state. The
 * continuation given to the constructor is not kept, and invoke always returns Unit.
 */
package unnamed;

import app.countdown.CountDownController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the clip timer while proctoring is paused.
 */
public final class PauseRecordingAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CountDownController countDownController;

    public PauseRecordingAction(CountDownController countDownController, Continuation<? super Unit> continuation) {
        this.countDownController = countDownController;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        countDownController.countDownTimer.cancel();
        countDownController.timerState = CountDownController.TimerState.PAUSE;
        countDownController.listener.onPause();
        return Unit.INSTANCE;
    }
}
