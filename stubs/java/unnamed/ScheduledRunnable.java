// Stand-in for RxJava 2's io.reactivex.internal.schedulers.InstantPeriodicTask (package-private there): a periodic task run on an executor.
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ScheduledRunnable implements Callable<Void>, Disposable {
    public ScheduledRunnable(Runnable task, ExecutorService executor) {
    }

    public void setFuture(Future<?> future) {
    }

    @Override
    public Void call() {
        return null;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return false;
    }
}
