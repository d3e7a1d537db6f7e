package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * <p>
 * Wraps a source and emits its signals to a subscriber.
 *
 */
public final class SingleToObservable<T> extends io.reactivex.Flowable<T> {

  /**
   * The source instance.
   */
  public final io.reactivex.MaybeSource<T> source;

  /**
   * Constructs a SingleToObservable wrapping the given source.
   *
   * @param source the upstream {@code Subscribable} to wrap, not null (not verified)
   */
  public SingleToObservable(io.reactivex.MaybeSource<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(org.reactivestreams.Subscriber<? super T> s) {
    // Each subscription wraps the downstream in a new SingleToSubscriber, so subscribers share no
    // state.
    source.subscribe(new SingleToSubscriber<T>(s));
  }

  /**
   * Wraps the downstream subscriber and exposes it as an observer of the upstream source.
   */
  public static final class SingleToSubscriber<T>
      extends io.reactivex.internal.subscriptions.DeferredScalarSubscription<T> implements io.reactivex.MaybeObserver<T> {

    private static final long serialVersionUID = 7603343402964826922L;
    /**
     * The upstream disposable received via onSubscribe.
     */
    public Disposable disposable;

    public SingleToSubscriber(org.reactivestreams.Subscriber<? super T> downstream) {
      super(downstream);
    }

    @Override
    public void cancel() {
      super.cancel();
      // Cancelling also disposes the upstream, so the source stops producing a value.
      disposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
      if (DisposableHelper.validate(this.disposable, d)) {
        // Stored before downstream is signalled, so a cancel made inside onSubscribe can dispose
        // it.
        this.disposable = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void onSuccess(T value) {
      complete(value);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }
  }
}
