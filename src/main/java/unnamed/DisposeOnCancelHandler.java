package unnamed;

/**
 * Disposes the handle when cancelled.
 */
public final class DisposeOnCancelHandler extends CancellationHandler {
    public final DisposableResource disposableHandle;

    public DisposeOnCancelHandler(DisposableResource disposableHandle) {
        this.disposableHandle = disposableHandle;
    }

    @Override
    public void onCancellation(Throwable cause) {
        disposableHandle.dispose();
    }

    /**
     * A non-Throwable argument throws ClassCastException; null is passed through. The return value
     * is always UnitValue.INSTANCE.
     */
    @Override
    public Object invoke(Object cause) {
        onCancellation((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + disposableHandle + "]";
    }
}
