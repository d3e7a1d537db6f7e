package unnamed;

import com.google.common.base.Preconditions;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs tasks inline on the calling thread. A task submitted while another one is running is
 * queued and run once the current task finishes. Not thread-safe.
 */
public class SerialExecutor implements Executor {
    /**
     * Shared by every instance; failures in any task are logged here at SEVERE and then swallowed.
     */
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    /**
     * Tasks submitted re-entrantly while a task is running. Created lazily.
     */
    public ArrayDeque<Runnable> pending;

    public boolean running;

    /**
     * Executes all queued {@link #pending} runnables.
     */
    public final void drainTasks() {
        Runnable task;
        // Loops until empty, so tasks queued by a drained task also run in this same drain. A
        // throwing task is logged and the rest still run. The caller must ensure pending is
        // non-null.
        while ((task = pending.poll()) != null) {
            try {
                task.run();
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
            }
        }
    }

    public final void enqueue(Runnable task) {
        if (pending == null) {
            // Created on first re-entrant submit only. Tasks run in FIFO order.
            pending = new ArrayDeque<>(4);
        }
        pending.add(task);
    }

    @Override
    public void execute(Runnable task) {
        Preconditions.checkNotNull(task, "'task' must not be null.");
        // Called from inside a running task: queue it so it runs after the current one.
        if (running) {
            enqueue(task);
            return;
        }
        // Set before running, so an execute() call made from inside the task is queued rather than
        // nested.
        running = true;
        try {
            task.run();
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
        } finally {
            // Run whatever the task queued, then allow direct execution again.
            if (pending != null) {
                drainTasks();
            }
            // Cleared only after the drain, so tasks submitted during the drain are queued too.
            running = false;
        }
    }
}
