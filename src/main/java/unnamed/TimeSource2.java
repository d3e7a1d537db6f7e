package unnamed;

/**
 * The source of the current time.
 */
public abstract class TimeSource2 {

    /** Returns the current time in milliseconds. */
    public abstract long currentTimeMillis();

    /**
     * @return an instance backed by {@link TimeUtil}.
     */
    public static TimeSource2 getInstance() {
        return SYSTEM_CLOCK;
    }

    public static final TimeSource2 SYSTEM_CLOCK =
            new TimeSource2() {
                @Override
                public long currentTimeMillis() {
                    return System.currentTimeMillis();
                }
            };
}
