/*
 * Coroutine body that starts the clip countdown and marks the timer as playing, then returns Unit
 * without suspending. Unlike ResumeRecordingAction, it tells no listener.
 */
package unnamed;

import app.countdown.CountDownController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the clip timer when recording starts.
 */
public final class StartRecordingAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CountDownController countDownController;

    public StartRecordingAction(CountDownController countDownController, Continuation<? super Unit> continuation) {
        this.countDownController = countDownController;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The timer starts before timerState becomes PLAY.
        countDownController.countDownTimer.start();
        countDownController.timerState = CountDownController.TimerState.PLAY;
        return Unit.INSTANCE;
    }
}
