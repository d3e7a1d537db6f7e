/*
 * Flowable that emits no items: each subscriber is completed at once through EmptySubscription,
 * and EMPTY holds one shared instance.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;

public final class EmptyFlowable extends Flowable<Object> implements ScalarCallable<Object> {

    public static final Flowable<Object> EMPTY = new EmptyFlowable();

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }

    @Override
    public Object call() {
        // For a ScalarCallable, null means the source is empty rather than holding a value.
        return null;
    }
}
