package unnamed;

/**
 * Disposes the handle when cancelled.
 */
public final class DisposeOnCancelHandler extends CancellationHandler {
    public final kotlinx.coroutines.DisposableHandle disposableHandle;

    public DisposeOnCancelHandler(kotlinx.coroutines.DisposableHandle disposableHandle) {
        this.disposableHandle = disposableHandle;
    }

    @Override
    public void onCancellation(Throwable cause) {
        disposableHandle.dispose();
    }

    /**
     * A non-Throwable argument throws ClassCastException; null is passed through. The return value
     * is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object cause) {
        onCancellation((Throwable) cause);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + disposableHandle + "]";
    }
}
