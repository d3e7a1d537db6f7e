package unnamed;

import timber.log.Timber;

/**
 * Proctoring SDK log sink when logging is off.
 */
public class NoOpLogger extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}
