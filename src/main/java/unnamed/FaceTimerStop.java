package unnamed;

import io.reactivex.functions.Action;

/**
 * Marks the face count timer stopped when the interval is cancelled.
 */
public final class FaceTimerStop implements Action {
    public final FaceCountTimer timer;

    public FaceTimerStop(FaceCountTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.started.set(false);
        timer.stopped.set(true);
    }
}
