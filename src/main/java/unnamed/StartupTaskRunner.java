package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the startup task on a background thread.
 *
 * <p>Not thread safe on first call, since it is unsynchronized when creating the singleton instance
 */
public final class StartupTaskRunner
{

    public static StartupTaskRunner instance;

    @VisibleForTesting

    public StartupTaskRunner()
    {
        
    }

    /**
     * Returns the StartupTaskRunner singleton instance.
     */
    public static StartupTaskRunner getInstance()
    {
        if (instance == null) {
            instance = new StartupTaskRunner();
        }
        return instance;
    }

    /**
     * Never reset, so each instance starts its task at most once.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Starts the startup task on a new thread; will only run once per StartupTaskRunner
     * instance.
     *
     * @return A Thread if it was started to run, else null
     */
    @Nullable

    public final Thread startOnce(final Context context, @Nullable final String appId)
    {
        // Only the first caller per instance starts a thread. Later calls get null even after that
        // thread has finished.
        if (started.compareAndSet(false, true)) {
            Thread thread = new Thread(
                new StartupTask(this, context, appId));
            thread.start();
            return thread;
        }
        return null;
    }

}
