/*
 * Wraps a Maybe source so that callbacks run at each signal: subscription, success, error,
 * completion, disposal, and after any terminal signal. Each subscriber gets its own
 * DoOnLifecycleObserver, which sits between upstream and downstream, runs the parent's callbacks
 * and then forwards the signal. Its upstream field doubles as the terminal flag: once it is
 * DISPOSED, later success and completion are dropped and late errors go to the global RxJava error
 * handler. A callback that throws turns the signal into an error, except in the dispose and
 * after-terminate hooks, whose failures are only reported globally.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class DoOnLifecycle<T> extends AbstractMaybeWithUpstream<T, T> {
    public final Consumer<? super T> onSuccessConsumer; // onSuccess
    public final Consumer<? super Throwable> onErrorConsumer; // onError
    public final Consumer<? super Disposable> onSubscribeConsumer; // onSubscribe

    public final Action onAfterTerminateAction; // onAfterTerminate
    public final Action onDisposeAction; // onDispose
    public final Action onCompleteAction; // onComplete

    public DoOnLifecycle(io.reactivex.MaybeSource<T> source,
                         Consumer<? super Disposable> onSubscribe,
                         Consumer<? super T> onSuccess,
                         Consumer<? super Throwable> onError,
                         Action onComplete,
                         Action onAfterTerminate,
                         Action onDispose) {
        super(source);
        this.onSubscribeConsumer = onSubscribe;
        this.onSuccessConsumer = onSuccess;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        source.subscribe(new DoOnLifecycleObserver<>(observer, this));
    }

    public static final class DoOnLifecycleObserver<T> implements io.reactivex.MaybeObserver<T>, Disposable {

        /**
         * Null until onSubscribe accepts a disposable; set to DISPOSED on a terminal signal, on
         * dispose, or when the onSubscribe hook fails.
         */
        public Disposable upstream;

        public final io.reactivex.MaybeObserver<? super T> downstream;
        public final DoOnLifecycle<T> parent;

        public DoOnLifecycleObserver(io.reactivex.MaybeObserver<? super T> actual, DoOnLifecycle<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Returns false when upstream is already set, so a second onSubscribe is refused and
            // the newly offered disposable is disposed.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    parent.onSubscribeConsumer.accept(d);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // The hook failed: cancel upstream, mark this observer terminal, and give
                    // downstream an empty disposable followed by the error, so downstream never
                    // receives this observer.
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, downstream);
                    return;
                }

                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        public void runAfterTerminate() {
            try {
                parent.onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
        }

        public void emitError(Throwable onError) {
            try {
                parent.onErrorConsumer.accept(onError);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the onError hook itself throws, downstream gets both errors together, the
                // original first.
                onError = new CompositeException(onError, ex);
            }

            // Marked terminal before notifying downstream, so signals arriving during the
            // downstream call are ignored.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(onError);
            runAfterTerminate();
        }

        @Override
        public void dispose() {
            try {
                parent.onDisposeAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
            // The onDispose hook runs first and its failure is only reported, so upstream is still
            // disposed.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // A throwing onComplete hook turns completion into an error, which then also runs the
            // onError hook and the after-terminate action.
            try {
                parent.onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                emitError(ex);
                return;
            }

            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
            runAfterTerminate();
        }

        @Override
        public void onError(Throwable e) {
            // A Maybe may signal only once, so an error after termination cannot go downstream.
            if (upstream == DisposableHelper.DISPOSED) {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                return;
            }
            emitError(e);
        }

        @Override
        public void onSuccess(T value) {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // If the onSuccess hook throws, the value is never delivered; downstream gets the
            // hook's error instead.
            try {
                parent.onSuccessConsumer.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                emitError(ex);
                return;
            }

            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
            runAfterTerminate();
        }
    }
}
