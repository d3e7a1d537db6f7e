/*
 * Wraps a Runnable so that its execution, its registration in a parent DisposableContainer and an
 * optional Future can be coordinated through lock-free compare-and-set on three array slots. Slot
 * 0 holds the parent, slot 1 holds the Future or a state marker, and slot 2 holds the thread
 * currently running the task. run() executes the task and then detaches from the parent. dispose()
 * cancels the Future and removes the task from the parent. setFuture() may arrive before or after
 * dispose() and still applies the matching cancellation.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CancellableRunnableTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    private static final long serialVersionUID = -6120223772001106981L;
    /**
     * Shared marker objects compared by identity. They are stored in slot 0 or slot 1 in place of
     * the parent or the Future to record how the task ended.
     */
    public static final Object disposedState = new Object();
    public static final Object finishedState = new Object();
    public static final Object cancelState = new Object();
    public static final Object interruptState = new Object();
    public final Runnable task;

    public CancellableRunnableTask(Runnable task, io.reactivex.internal.disposables.DisposableContainer parent) {
        // Three slots: 0 for the parent, 1 for the future or marker, and 2 for the running thread.
        super(3);
        this.task = task;
        lazySet(0, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // Records the running thread so that dispose() can tell whether it is being called from
        // inside the task and should avoid interrupting itself.
        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable t) {
            // Task failures go to RxJavaPlugins.onError. If that handler rethrows, the same
            // cleanup as a normal finish runs before the throwable propagates.
            try {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            } catch (Throwable rethrown) {
                lazySet(2, null);
                Object o = get(0);
                // The CAS runs before the null check. A null parent is still swapped to the
                // disposed marker but not deleted, and a parent already marked finished by
                // dispose() is left alone.
                if (!(o == finishedState || !compareAndSet(0, o, disposedState) || o == null)) {
                    ((io.reactivex.internal.disposables.DisposableContainer) o).delete(this);
                }
                while (true) {
                    Object o2 = get(1);
                    if (o2 != cancelState && o2 != interruptState) {
                        if (compareAndSet(1, o2, disposedState)) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                throw rethrown;
            }
        }
        lazySet(2, null);
        Object o3 = get(0);
        if (!(o3 == finishedState || !compareAndSet(0, o3, disposedState) || o3 == null)) {
            ((io.reactivex.internal.disposables.DisposableContainer) o3).delete(this);
        }
        // Marks the future slot disposed unless dispose() already stored a cancel or interrupt
        // marker. The retry loop absorbs a racing setFuture().
        while (true) {
            Object o4 = get(1);
            if (o4 != cancelState && o4 != interruptState) {
                if (compareAndSet(1, o4, disposedState)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        boolean interrupt;
        Object newState;
        while (true) {
            Object o = get(1);
            // Stops once any terminal marker is present. After a successful CAS the loop comes
            // back around, sees the marker it just wrote and breaks.
            if (o == disposedState || o == cancelState || o == interruptState) {
                break;
            }
            // A call from a thread other than the one running the task asks for interruption. A
            // call from inside the task only cancels, so the running thread does not interrupt
            // itself.
            if (get(2) != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }
            if (interrupt) {
                newState = interruptState;
            } else {
                newState = cancelState;
            }
            if (compareAndSet(1, o, newState)) {
                if (o != null) {
                    ((Future) o).cancel(interrupt);
                }
            }
        }
        while (true) {
            Object o2 = get(0);
            if (o2 != disposedState && o2 != finishedState && o2 != null) {
                // Swapping the parent to the finished marker stops run() from also detaching, so
                // only one of the two calls reaches the container.
                if (compareAndSet(0, o2, finishedState)) {
                    ((io.reactivex.internal.disposables.DisposableContainer) o2).remove(this);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object o = get(0);
        // Reports disposal from slot 0 only, which becomes a marker after either dispose() or a
        // completed run().
        return o == finishedState || o == disposedState;
    }

    /**
     * If dispose() already ran, the late future is cancelled at once with the recorded interrupt
     * choice. If run() already finished, the future is dropped.
     */
    public void setFuture(Future<?> future) {
        while (true) {
            Object o = get(1);
            if (o == disposedState) {
                return;
            }
            if (o == cancelState) {
                future.cancel(false);
                return;
            } else if (o == interruptState) {
                future.cancel(true);
                return;
            } else if (compareAndSet(1, o, future)) {
                return;
            }
        }
    }
}
