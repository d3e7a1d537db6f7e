package unnamed;

import android.util.SparseArray;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors. Each number names its own executor, created on first use and kept: the
 * same number always gives the same one. execute(Runnable) uses a single default executor.
 * A BackgroundTask passed to any of them runs doInBackground there and onPostExecute on the main
 * thread.
 */
public final class TaskRunner implements Executor {

    private static TaskRunner instance;
    private final ExecutorService defaultExecutor = Executors.newCachedThreadPool();
    private final SparseArray<ExecutorService> executors = new SparseArray<>();

    private TaskRunner() {
    }

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public static TaskRunner get() {
        return getInstance();
    }

    public synchronized Executor getExecutor(int id) {
        ExecutorService executor = executors.get(id);
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
            executors.put(id, executor);
        }
        return executor;
    }

    public Executor configured(int id) {
        return getExecutor(id);
    }

    @Override
    public void execute(Runnable task) {
        defaultExecutor.execute(task);
    }
}
