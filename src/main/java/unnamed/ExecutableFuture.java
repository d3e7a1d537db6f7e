package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} which allows registering a listener for when the value
 * is computed.
 */
public interface ExecutableFuture<V> extends Future<V> {
    /**
     * Registers a listener to be run on the given executor when the
     * {@link ExecutableFuture}'s computation is complete.
     *
     * @param listener The listener to run when the computation is complete.
     * @param executor The executor to run the listener in.
     */
    void addListener(Runnable listener, Executor executor);
}
