package unnamed;

public final class ImmediateSingle<T> extends BaseSingle<T> {

    public final T value;

    public ImmediateSingle(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserverListener<? super T> observer) {
        // Passes an already-disposed handle because the value is delivered at once and there is
        // nothing to cancel.
        observer.onSubscribe(DisposedResources.disposed());
        observer.onSuccess(value);
    }
}
