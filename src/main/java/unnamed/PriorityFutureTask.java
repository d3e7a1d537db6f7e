/*
 * FutureTask ordered by urgency first and then by creation order. Each instance takes its index
 * from the shared counter returned by l.t(). Failures are logged through scheduler under the
 * task's name before the future records them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityFutureTask<V> extends FutureTask<V>
    implements Comparable {
  public final com.google.android.gms.measurement.internal.l scheduler;

  public final long index;

  public final String name;

  public final boolean urgent;

  public PriorityFutureTask(com.google.android.gms.measurement.internal.l scheduler, Runnable runnable,
      boolean urgent, String name) {
    super(runnable, null);
    this.scheduler = scheduler;
    Preconditions.checkNotNull(name);
    index = com.google.android.gms.measurement.internal.l.t().getAndIncrement();
    this.name = name;
    this.urgent = urgent;
    // Only the exact value Long.MAX_VALUE is logged; the task is still built and keeps that index.
    if (index == Long.MAX_VALUE) {
      scheduler.a.d().p().a("Tasks index overflow");
    }
  }

  /**
   * Example: an urgent task with index 9 against a non-urgent one with index 2 gives -1, because
   * urgency wins. Two non-urgent tasks with indexes 2 and 9 give -1 for the first. Equal indexes
   * are logged and give 0.
   */
  @Override
  public final int compareTo(@NonNull Object obj2) {
    PriorityFutureTask<V> obj = (PriorityFutureTask<V>) obj2;
    boolean bool = urgent;
    boolean bool2 = obj.urgent;
    int i = 1;
    if (bool == bool2) {
      long l = index;
      long l2 = obj.index;
      if (l < l2) {
        return -1;
      }
      if (l > l2) {
        return 1;
      }
      scheduler.a.d().r().b("Two tasks share the same index. index", index);
      return 0;
    }
    if (bool) {
      return -1;
    }
    return i;
  }

  @Override
  public final void setException(Throwable th) {
    // The error is logged before FutureTask stores it, so callers of get() still receive it
    // wrapped in an ExecutionException.
    scheduler.a.d().p().b(name, th);
    super.setException(th);
  }

  // Callable tasks always report with the same fixed message.
  public PriorityFutureTask(com.google.android.gms.measurement.internal.l scheduler, Callable callable,
      boolean urgent, String name) {
    super(callable);
    this.scheduler = scheduler;
    Preconditions.checkNotNull("Task exception on worker thread");
    index = com.google.android.gms.measurement.internal.l.t().getAndIncrement();
    this.name = "Task exception on worker thread";
    this.urgent = urgent;
    if (index == Long.MAX_VALUE) {
      scheduler.a.d().p().a("Tasks index overflow");
    }
  }
}
