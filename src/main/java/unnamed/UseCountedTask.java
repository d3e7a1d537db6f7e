/*
 * Coroutine dispatcher base that counts its users in one long and keeps an optional queue of
 * DispatchedTasks. When a decrement takes the count to zero or below, shutdown runs if a
 * non-shared use was ever registered. Tasks are added with addTask and run one at a time with
 * runNextTask, and getNextDelay reports 0 while tasks wait and Long.MAX_VALUE otherwise.
 */
package unnamed;

public abstract class UseCountedTask extends kotlinx.coroutines.CoroutineDispatcher {
    /**
     * Example: two shared uses and three plain ones give 2 * 4294967296 + 3 = 8589934595.
     */
    public long useCount;
    /**
     * Set by any non-shared increment and not cleared in this class, so once it is set every later
     * drop to zero calls shutdown.
     */
    public boolean shutdownRequested;
    public RingQueue<kotlinx.coroutines.DispatchedTask<?>> pendingTasks;

    /**
     * Kotlin default-argument bridge: bit 1 of mask makes shared false, and a non-null handler is
     * rejected.
     */
    public static void incrementUseCount$default(UseCountedTask useCountedTask, boolean shared, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
        }
        if ((mask & 1) != 0) {
            shared = false;
        }
        useCountedTask.incrementUseCount(shared);
    }

    // Shared uses are counted in the upper 32 bits, others in the lower bits.
    public final long getUseCountIncrement(boolean shared) {
        return shared ? 4294967296L : 1L;
    }

    public final void incrementUseCount(boolean shared) {
        this.useCount += getUseCountIncrement(shared);
        if (!shared) {
            this.shutdownRequested = true;
        }
    }

    public final void decrementUseCount(boolean shared) {
        long remaining = this.useCount - getUseCountIncrement(shared);
        this.useCount = remaining;
        // With coroutine debug assertions on, a count below zero from more decrements than
        // increments throws AssertionError. Without them, shutdown can still run at a negative
        // count.
        if (remaining <= 0) {
            if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED()) {
                if (this.useCount != 0) {
                    throw new AssertionError();
                }
            }
            if (this.shutdownRequested) {
                shutdown();
            }
        }
    }

    /**
     * True once at least one shared use is held, whatever the plain count. For example, 3 plain
     * uses give 3, which is below 4294967296, so the result is false.
     */
    public final boolean isUseCountAboveThreshold() {
        return this.useCount >= getUseCountIncrement(true);
    }

    /**
     * Empty here; subclasses may override it to act when the last use ends.
     */
    public void shutdown() {
    }

    /**
     * The queue is created on first use, so a dispatcher that never gets tasks keeps pendingTasks
     * null.
     */
    public final void addTask(kotlinx.coroutines.DispatchedTask<?> task) {
        RingQueue<kotlinx.coroutines.DispatchedTask<?>> ringQueue = this.pendingTasks;
        if (ringQueue == null) {
            ringQueue = new RingQueue<>();
            this.pendingTasks = ringQueue;
        }
        ringQueue.enqueue(task);
    }

    /**
     * A queue that was never created counts as empty.
     */
    public final boolean isQueueEmpty() {
        RingQueue<kotlinx.coroutines.DispatchedTask<?>> ringQueue = this.pendingTasks;
        return ringQueue != null ? ringQueue.isEmpty() : true;
    }

    /**
     * Runs at most one task on the calling thread, and returns false when nothing was queued.
     */
    public final boolean runNextTask() {
        RingQueue<kotlinx.coroutines.DispatchedTask<?>> ringQueue = this.pendingTasks;
        if (ringQueue != null) {
            kotlinx.coroutines.DispatchedTask<?> next = ringQueue.dequeue();
            if (next == null) {
                return false;
            }
            next.run();
            return true;
        }
        return false;
    }

    public long getNextDelay() {
        RingQueue<kotlinx.coroutines.DispatchedTask<?>> ringQueue = this.pendingTasks;
        return (ringQueue == null || ringQueue.isEmpty()) ? Long.MAX_VALUE : 0L;
    }
}
