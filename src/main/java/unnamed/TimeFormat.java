package unnamed;

import java.util.Locale;

/**
 * Time left of the recording countdowns as mm:ss, counting a started second as a whole one.
 */
public final class TimeFormat {
    public static final Companion Companion = new Companion();

    private TimeFormat() {
    }

    public static final class Companion {
        public final String formatMillis(long millis) {
            long seconds = (millis + 999) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }
}
