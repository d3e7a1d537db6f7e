/*
 * Callbacks for an asynchronous source: its Disposable on subscribe, then a value, an error or
 * completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ReportSingleObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
