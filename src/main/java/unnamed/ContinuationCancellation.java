/*
 * Records a cancelled continuation as an exceptional completion that can be marked resumed once. A
 * null cause is replaced by a CancellationException naming the continuation, and _resumed starts
 * at 0 and changes only through RESUMED_UPDATER.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancellation extends kotlinx.coroutines.CompletedExceptionally {
    public volatile int _resumed;
    /**
     * The updater finds _resumed by name and needs it to be a volatile int, so renaming or
     * retyping the field breaks class loading.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.
            newUpdater(ContinuationCancellation.class, "_resumed");

    public ContinuationCancellation(kotlin.coroutines.Continuation<?> continuation, Throwable cause, boolean handled) {
        super(cause != null
                ? cause
                : new CancellationException("Continuation " + continuation +
                " was cancelled normally"), handled);
        this._resumed = 0;
    }

    // Flips _resumed from 0 to 1; only the first caller gets true.
    public final boolean markResumed() {
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
