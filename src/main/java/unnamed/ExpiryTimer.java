package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

/**
 * A helper class to have a TTL for some resource.
 */
public final class ExpiryTimer {

    /**
     * 3,600,000 ms is one hour.
     */
    private static final long DEFAULT_TIMEOUT = 3600_000L;

    public final Clock clock;

    public long startedAt;

    public ExpiryTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    /** Starts the timer. */
    public final void start() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        this.startedAt = clock.elapsedRealtime();
    }

    /** Returns true if the timer was never started or the given timeout has passed since it was started. */
    public final boolean isExpired(long timeout) {
        // Zero means the timer was never started or has been reset.
        if (startedAt == 0L) {
            return true;
        }
        return (clock.elapsedRealtime() - startedAt) >= timeout;
    }

    /** Resets the timer. */
    public final void reset() {
        this.startedAt = 0;
    }
}
