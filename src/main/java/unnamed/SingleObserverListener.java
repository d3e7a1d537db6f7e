package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives the outcome of a single-value source.
 */
public interface SingleObserverListener<T> {

  /**
   * Receives the handle used to cancel the source.
   */
  void onSubscribe(Disposable disposable);

  void onError(Throwable e);

  void onSuccess(T t);
}
