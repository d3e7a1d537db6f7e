package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

/**
 * Completes each subscriber immediately with no items; call() yields null as its value.
 */
public final class EmptyFlowable extends Flowable<Object> implements Callable2<Object> {

    public static final Flowable<Object> EMPTY = new EmptyFlowable();

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }

    @Override
    public Object call() {
        return null;
    }
}
