/*
 * Drives listener callbacks from an Android CountDownTimer that ticks every 1000 ms. The
 * constructor stores the settings, then either reports finish at once for a total of 0 or calls
 * start, which builds the timer and sends onStart. Every tick goes through the static handleTick,
 * which rounds the tick value, updates elapsedTime and remainingTime, and then fires onTick2 plus
 * any due checkpoint or notify event. timerState decides whether the timer's finish and stop act,
 * and both paths end in reset.
 */
package app.countdown;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class initiate countdown timers. Allows to track elapsed time.
 * Allows to get CheckPoint updates after the given interval
 */
public final class CountDownController {
    public long totalTime;
    public CountDownController.TimerListener listener;
    /**
     * Holds the timer's millis-until-finished from the latest tick, rounded up to a whole second,
     * and remainingTime holds totalTime minus it; reset sets both back to 0.
     */
    public long elapsedTime;
    public long remainingTime;

    /**
     * Optional period in milliseconds for onNotify; null turns notify events off, while 0 would
     * make the modulo in handleTick throw ArithmeticException.
     */
    public Long notifyInterval;

    /**
     * Period in milliseconds for onCheckpoint, tested against the rounded tick value; it must be
     * nonzero because handleTick takes a modulo by it.
     */
    public long checkpointInterval;

    public CountDownTimer countDownTimer;
    public CountDownController.TimerType timerType;

    public CountDownController.TimerState timerState;

    /**
     * Initiate a count down timer with given total Time
     */
    public CountDownController(long totalTime, CountDownController.TimerListener countDownTimerListener, CountDownController.TimerType timerType, long checkpointInterval, Long notifyInterval) {
        Intrinsics.checkNotNullParameter(countDownTimerListener, "countDownTimerListener");
        Intrinsics.checkNotNullParameter(timerType, "timerType");
        this.totalTime = totalTime;
        this.listener = countDownTimerListener;
        this.timerType = timerType;
        this.checkpointInterval = checkpointInterval;
        this.notifyInterval = notifyInterval;

        this.timerState = CountDownController.TimerState.UNKNOWN;
        // A total of 0 gets onFinish2 directly, with no timer, no onStart and the state left
        // UNKNOWN.
        if (this.totalTime == 0L) {
            this.listener.onFinish2();
        } else {
            this.start();
        }

    }

    // Fills in the default values for the arguments flagged in the mask.
    public CountDownController(long totalTime, CountDownController.TimerListener countDownTimerListener, CountDownController.TimerType timerType, long checkpointInterval, Long notifyInterval, int defaultsMask) {
        // Bit 4 of the mask substitutes COUNT_DOWN for timerType and bit 8 substitutes a 5000 ms
        // checkpoint interval; a mask of 12 replaces both, and notifyInterval always passes
        // through.
        this(totalTime, countDownTimerListener, (defaultsMask & 4) != 0 ? CountDownController.TimerType.COUNT_DOWN : timerType, (defaultsMask & 8) != 0 ? 5000L : checkpointInterval, notifyInterval);
    }

    /**
     * Creates the count down timer and notifies the listener of the start.
     */
    public final void start() {
        this.countDownTimer = new CountDownTimer(this.totalTime, 1000L) {
            @Override
            public void onTick(long millis) {
                handleTick(CountDownController.this, millis);

            }

            @Override
            public void onFinish() {
                // Finish is reported and followed by reset only in FINISH, PLAY or RESUME, so with
                // the UNKNOWN state that start sets, the timer's finish produces no callback.
                if (timerState == CountDownController.TimerState.FINISH || timerState == CountDownController.TimerState.PLAY || timerState == CountDownController.TimerState.RESUME) {
                    listener.onFinish2();
                    reset();
                }
            }
       };
        timerState = TimerState.UNKNOWN;
        listener.onStart(totalTime);
    }

    /**
     * Example with totalTime 10000 and a tick of 6400: it rounds up to 7000, so elapsedTime is
     * 7000 and remainingTime 3000; COUNT_UP listeners get 3000 through onTick2 and COUNT_DOWN
     * listeners get 7000.
     */
    public static final void handleTick(CountDownController countDownController, long milliSecond) {
        long milliSecondAdjusted = (long) Math.ceil((double) milliSecond / 1000.0) * 1000L;
        countDownController.elapsedTime = milliSecondAdjusted;
        countDownController.remainingTime = countDownController.totalTime - milliSecondAdjusted;
        switch (countDownController.timerType){
            case COUNT_UP:
                countDownController.listener.onTick2(countDownController.remainingTime);
                break;
            case COUNT_DOWN:
                countDownController.listener.onTick2(countDownController.elapsedTime);
                break;
        }

        //Handle Checkpoint event
        if (milliSecondAdjusted % countDownController.checkpointInterval == 0L && milliSecondAdjusted != 0L) {
            switch (countDownController.timerType){
                case COUNT_UP:
                    countDownController.listener.onCheckpoint(countDownController.remainingTime);
                    break;
                case COUNT_DOWN:
                    if (countDownController.remainingTime != 0L)
                        countDownController.listener.onCheckpoint(countDownController.remainingTime);
                    break;
            }
        }

        //Handle Notify Interval event
        Long notifyInterval = countDownController.notifyInterval;

        // Same rule as the checkpoint test, applied only when notifyInterval is set.
        if (notifyInterval != null) {
            Number notifyIntervalValue = notifyInterval;
            if (milliSecondAdjusted % notifyIntervalValue.longValue() == 0L && milliSecondAdjusted != 0L) {
                switch (countDownController.timerType){
                    case COUNT_UP:
                        countDownController.listener.onNotify(countDownController.remainingTime);
                        break;
                    case COUNT_DOWN:
                        if (countDownController.remainingTime != 0L)
                            countDownController.listener.onNotify(countDownController.remainingTime);
                        break;
                }
            }
        }
    }

    /**
     * Resets the count down.
     */
    public final void reset() {
        this.remainingTime = 0L;
        this.elapsedTime = 0L;
        this.listener.onReset(this.totalTime);
        this.timerState = CountDownController.TimerState.RESET;
    }

    /**
     * Stops the count down.
     */
    public final void stop() {
        // Only RESUME, PLAY or PAUSE can be stopped; a call in UNKNOWN, RESET or FINISH does
        // nothing.
        if (this.timerState == CountDownController.TimerState.RESUME || this.timerState == CountDownController.TimerState.PLAY || this.timerState == CountDownController.TimerState.PAUSE) {
            // FINISH is set before cancelling and reset then moves it on to RESET, so listeners
            // see onStop before onReset and a second stop call is ignored.
            this.timerState = CountDownController.TimerState.FINISH;
            CountDownTimer timer = this.countDownTimer;
            // Throws when start never built a timer, as happens when totalTime was 0.
            if (timer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
            }

            timer.cancel();
            this.listener.onStop();
            this.reset();
        }

    }

    public interface TimerListener {
        void onStart(long totalTime);

        void onTick2(long time);

        void onCheckpoint(long time);

        void onNotify(long time);

        void onFinish2();

        void onPause();

        void onResume();

        void onStop();

        void onReset(long totalTime);
    }


    public static enum TimerType {

        COUNT_UP,
        COUNT_DOWN}

    public static enum TimerState {

        PLAY,
        FINISH,
        PAUSE,
        RESUME,
        UNKNOWN,
        RESET;

    }
}
