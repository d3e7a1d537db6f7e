/*
 * Forwards failed task completions to a failure listener on a given executor. onComplete ignores
 * successful tasks, checks under the lock that a listener is present, then queues a ResultNotifier
 * built from this dispatcher and the task. The static accessors expose the lock and listener to
 * code outside the instance.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CallbackDispatcher implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // Successful tasks end here, so only unsuccessful completions ever reach the executor.
        if (task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }
        executor.execute(new ResultNotifier(this, task));
    }

    @GuardedBy("lock")
    @Nullable
    public final OnFailureListener callback;
    public final Object lock = new Object();
    public final Executor executor;

    public CallbackDispatcher(Executor executor, OnFailureListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public static Object getLock(CallbackDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public static OnFailureListener getCallback(CallbackDispatcher dispatcher) {
        return dispatcher.callback;
    }
}
