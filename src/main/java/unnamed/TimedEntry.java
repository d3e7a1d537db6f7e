/*
 * Immutable entry holding a timestamp, key, listener and options, with isBefore comparing the
 * stored timestamp to a given time.
 */
package unnamed;

public class TimedEntry implements ExpiringItem {

    public final long timestamp;
    public final EntryKey key;
    public final EntryListener listener;
    public final EntryOptions options;

    public TimedEntry(long timestamp, EntryKey key, EntryListener listener, EntryOptions options, int i, int i2) {
        this.timestamp = timestamp;
        this.key = key;
        this.listener = listener;
        this.options = options;
    }


    @Override
    public EntryOptions getOptions() {
        return this.options;
    }

    @Override
    public EntryListener getListener() {
        return this.listener;
    }

    public EntryKey getKey() {
        return this.key;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The comparison is strict: timestamp 100 with now 100 gives false, and with now 101 gives
     * true.
     */
    public boolean isBefore(long now) {
        return this.timestamp < now;
    }

}
