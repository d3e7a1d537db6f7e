/*
 * Runs a Callable and completes a TaskCompletionSource with its result. An Exception is set as is.
 * Any other Throwable, such as an Error, is wrapped in a RuntimeException because setException
 * takes an Exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallableRunner implements Runnable {
    public final com.google.android.gms.tasks.TaskCompletionSource task;
    public final Callable callable;

    public TaskCallableRunner(com.google.android.gms.tasks.TaskCompletionSource task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
