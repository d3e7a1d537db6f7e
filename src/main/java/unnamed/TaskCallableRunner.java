package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallableRunner implements Runnable {
    public final com.google.android.gms.tasks.e task;
    public final Callable callable;

    public TaskCallableRunner(com.google.android.gms.tasks.e task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        // Any Exception goes to x unchanged. Errors and other non-Exception throwables are wrapped
        // in a RuntimeException first.
        try {
            task.v(callable.call());
        } catch (Exception e) {
            task.x(e);
        } catch (Throwable t) {
            task.x(new RuntimeException(t));
        }
    }
}
