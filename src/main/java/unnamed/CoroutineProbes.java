/*
 * Coroutine debug hooks that do nothing but reject a null argument; the creation hook hands back
 * the same continuation, cast to the requested type, without wrapping it.
 */
package unnamed;

public final class CoroutineProbes {

    public static final <T> kotlin.coroutines.Continuation<T> probeCoroutineCreated(kotlin.coroutines.Continuation<? super T> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(continuation, "completion");
        // Unchecked cast only; no new object is made.
        return (kotlin.coroutines.Continuation<T>) continuation;
    }

    public static final void probeCoroutineSuspended(kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(continuation, "frame");
    }

    public static final void probeCoroutineReleased(kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(continuation, "frame");
    }
}
