package unnamed;

/**
 * These probes only check their arguments and otherwise do nothing.
 */
public final class CoroutineProbes {

    public static final <T> CoroutineContinuation<T> probeCoroutineCreated(CoroutineContinuation<? super T> continuation) {
        ParameterChecks.checkNotNull(continuation, "completion");
        // Unchecked cast; the same continuation object is returned.
        return (CoroutineContinuation<T>) continuation;
    }

    public static final void probeCoroutineSuspended(CoroutineContinuation<?> continuation) {
        ParameterChecks.checkNotNull(continuation, "frame");
    }

    public static final void probeCoroutineReleased(CoroutineContinuation<?> continuation) {
        ParameterChecks.checkNotNull(continuation, "frame");
    }
}
