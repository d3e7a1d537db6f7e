/*
 * An RxJava Observable that emits one fixed value. Each subscriber gets a ScalarDisposable that
 * emits the value and completes, and call() returns the same value so fusion-aware operators can
 * read it without subscribing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * Represents a supplier of a scalar value that is immutable.
 *
 * @param <T> the value type
 */
public final class ScalarSupplierObservable<T> extends Observable<T> implements ScalarCallable<T> {
    @Override
    public final void subscribeActual(io.reactivex.Observer<? super T> s) {
        io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable<T> ssd =
                new io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable<>(s, value);
        // onSubscribe precedes run, so the observer can dispose before emission.
        s.onSubscribe(ssd);
        ssd.run();
    }

    @Override
    public final T call() {
        return value;
    }

    public final T value;

    public ScalarSupplierObservable(T value) {
        this.value = value;
    }
}
