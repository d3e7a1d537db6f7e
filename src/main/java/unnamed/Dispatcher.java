/*
 * Submits one executor task per key that calls the callback's handle; tasks are submitted in list
 * order, but when and on which thread each one runs is up to the executor.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class Dispatcher {
    public final Executor executor;
    public final KeyHandler callback;

    public Dispatcher(Executor executor, KeyHandler callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public final void dispatchAll(List<String> keySet) {
        for (String key : keySet) {
            dispatch(key);
        }
    }

    public final void dispatch(String key) {
        this.executor.execute(() -> callback.handle(key));
    }
}
