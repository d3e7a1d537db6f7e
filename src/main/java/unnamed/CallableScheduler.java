/*
 * Holds a task source and an enabled flag, and wraps each submitted Callable, with a caller-given
 * Executor, in a new CallableFuture that shares those two values.
 */
package unnamed;

import com.google.android.gms.internal.ads.bn;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallableScheduler<V> {
    public final bn<ExecutableFuture<? extends V>> taskSource;
    public final boolean enabled;

    public final <C> ExecutableFuture<C> submit(Callable<C> callable, Executor executor) {
        return new CallableFuture<>(this.taskSource, this.enabled, executor, callable);
    }

    /**
     * The marker argument is not stored.
     */
    public CallableScheduler(boolean enabled, bn taskSource, SchedulerMarker marker) {
        this.enabled = enabled;
        this.taskSource = taskSource;
    }
}
