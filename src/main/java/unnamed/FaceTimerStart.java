package unnamed;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * Marks the face count timer started when the interval is subscribed.
 */
public final class FaceTimerStart implements Consumer<Subscription> {
    public final FaceCountTimer timer;

    public FaceTimerStart(FaceCountTimer timer) {
        this.timer = timer;
    }

    @Override
    public void accept(Subscription subscription) {
        timer.started.set(true);
        timer.stopped.set(false);
    }
}
