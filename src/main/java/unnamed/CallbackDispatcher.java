package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class CallbackDispatcher implements Callback2 {
    @Override
    public final void onComplete(Result2 task) {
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
    public final Listener3 callback;
    public final Object lock = new Object();
    public final Executor executor;

    public CallbackDispatcher(Executor executor, Listener3 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public static Object getLock(CallbackDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public static Listener3 getCallback(CallbackDispatcher dispatcher) {
        return dispatcher.callback;
    }
}
