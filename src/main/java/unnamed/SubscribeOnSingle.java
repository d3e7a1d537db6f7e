/*
 * Maybe operator that subscribes to its upstream source on the given scheduler and passes every
 * signal through unchanged, on whichever thread the source emits. subscribeActual wraps the
 * downstream in SubscribeOnObserver, hands the wrapper to the downstream first, and then schedules
 * a SubscribeTask. Disposing the wrapper cancels both the upstream subscription and the scheduled
 * task.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSingle<T> extends AbstractMaybeWithUpstream<T, T> {
    public final Scheduler scheduler;

    public SubscribeOnSingle(io.reactivex.MaybeSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer);
        observer.onSubscribe(parent);

        // onSubscribe goes out before scheduling, so the downstream can dispose before the task
        // runs. If the wrapper is already disposed, replace disposes the scheduled work's
        // Disposable at once.
        parent.tasks.replace(scheduler.scheduleDirect(new SubscribeTask<T>(parent, source)));
    }

    public static final class SubscribeOnObserver<T>
    extends AtomicReference<Disposable>
    implements io.reactivex.MaybeObserver<T>, Disposable {

        /**
         * Required because AtomicReference is Serializable.
         */
        private static final long serialVersionUID = 8571289934935992137L;

        public final io.reactivex.MaybeObserver<? super T> downstream;

        public final SequentialDisposable tasks;

        public SubscribeOnObserver(io.reactivex.MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
            this.tasks = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The AtomicReference holds the upstream Disposable; setOnce keeps only the first one,
            // disposing any later one and reporting it through RxJavaPlugins.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            // Disposes both upstream and the scheduled task, so disposal works whether or not the
            // task has run yet.
            DisposableHelper.dispose(this);
            tasks.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reports only the upstream side; tasks is not consulted.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

    }

    /**
     * Runs on the scheduler's thread, and subscribing there is what moves the upstream's
     * subscription work onto the scheduler.
     */
    public static final class SubscribeTask<T> implements Runnable {
        public final io.reactivex.MaybeObserver<? super T> observer;
        public final io.reactivex.MaybeSource<T> source;

        public SubscribeTask(io.reactivex.MaybeObserver<? super T> observer, io.reactivex.MaybeSource<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void run() {
            source.subscribe(observer);
        }
    }
}
