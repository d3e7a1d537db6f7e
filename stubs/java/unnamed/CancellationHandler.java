// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): a handler run when a coroutine is cancelled.
package unnamed;

public abstract class CancellationHandler {
    public abstract void onCancellation(Throwable cause);

    public abstract Object invoke(Object cause);
}
