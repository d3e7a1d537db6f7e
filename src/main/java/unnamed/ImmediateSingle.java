/*
 * Single that emits its stored value synchronously during subscribe, first handing the observer an
 * already-disposed Disposable, so disposing it has no effect.
 */
package unnamed;

public final class ImmediateSingle<T> extends io.reactivex.Single<T> {

    public final T value;

    public ImmediateSingle(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        observer.onSubscribe(io.reactivex.disposables.Disposables.disposed());
        observer.onSuccess(value);
    }
}
