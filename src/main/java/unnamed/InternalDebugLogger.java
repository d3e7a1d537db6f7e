package unnamed;

import timber.log.Timber;

/**
 * Proctoring SDK log sink for internal debugging: everything.
 */
public class InternalDebugLogger extends Timber.DebugTree {
}
