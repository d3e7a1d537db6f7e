package unnamed;

import app.countdown.CountDownController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the clip timer again when proctoring resumes. A resumed recording is a new clip, so the
 * timer starts over.
 */
public final class ResumeRecordingAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CountDownController countDownController;

    public ResumeRecordingAction(CountDownController countDownController, Continuation<? super Unit> continuation) {
        this.countDownController = countDownController;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        countDownController.countDownTimer.start();
        countDownController.timerState = CountDownController.TimerState.RESUME;
        countDownController.listener.onResume();
        return Unit.INSTANCE;
    }
}
