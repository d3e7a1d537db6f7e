package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Counts the ticks of the face count timer.
 */
public final class FaceTimerTick implements Consumer<Long> {
    public final FaceCountTimer timer;

    public FaceTimerTick(FaceCountTimer timer) {
        this.timer = timer;
    }

    @Override
    public void accept(Long tick) {
        timer.ticks.set(tick);
    }
}
