/*
 * RxJava Maybe operator that switches to a fallback Maybe, built from the error by resumeFunction,
 * when the upstream fails. subscribeActual wraps the observer in ResumeMainObserver, which passes
 * success and completion straight through. On an error that qualifies, it builds the fallback and
 * subscribes ResumeInnerObserver, which relays the fallback's signals to the same downstream. Both
 * observers share one Disposable slot, ResumeMainObserver itself, so disposing downstream cancels
 * whichever source is current.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeOnErrorResumeNext<T> extends AbstractMaybeWithUpstream<T, T> {
    public final boolean delayError;
    public final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

    public static final class ResumeMainObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        private static final long serialVersionUID = 2026620218879969836L;
        public final MaybeObserver<? super T> downstream;
        public final boolean delayError;
        public final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

        public static final class ResumeInnerObserver<T> implements MaybeObserver<T> {
            public final MaybeObserver<? super T> downstream;
            public final AtomicReference<Disposable> parent;

            public ResumeInnerObserver(MaybeObserver<? super T> downstream, AtomicReference<Disposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Putting the fallback's Disposable in the parent's slot lets the handle
                // downstream already holds cancel the fallback too.
                DisposableHelper.setOnce(this.parent, disposable);
            }

            @Override
            public void onSuccess(T t) {
                this.downstream.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                this.downstream.onError(e);
            }

            @Override
            public void onComplete() {
                this.downstream.onComplete();
            }
        }

        public ResumeMainObserver(MaybeObserver<? super T> downstream, Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction, boolean delayError) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // setOnce refuses a second upstream Disposable, so downstream gets onSubscribe just
            // once.
            if (DisposableHelper.setOnce(this, disposable)) {
                // Passes itself rather than the upstream Disposable so that dispose still reaches
                // the fallback after the switch.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            // With delayError false, only Exception subtypes trigger the fallback, and other
            // Throwables such as Errors go straight downstream; with it true, any Throwable
            // resumes.
            if (this.delayError || (e instanceof Exception)) {
                MaybeSource source;
                try {
                    source = (MaybeSource) ObjectHelper.requireNonNull(this.resumeFunction.apply(e), "The resumeFunction returned a null MaybeSource");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.downstream.onError(new CompositeException(e, th));
                    return;
                }
                // Empties the slot without disposing the finished upstream so the inner setOnce
                // can fill it; if already disposed, the slot stays disposed and the fallback is
                // disposed on subscribe.
                DisposableHelper.replace(this, null);
                source.subscribe(new ResumeInnerObserver(this.downstream, this));
                return;
            }
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads whatever Disposable is current, upstream or fallback.
            return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    public MaybeOnErrorResumeNext(MaybeSource<T> source, Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction, boolean delayError) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new ResumeMainObserver(observer, this.resumeFunction, this.delayError));
    }
}
