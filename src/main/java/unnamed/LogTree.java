package unnamed;

import timber.log.Timber;

/**
 * The tree ApplicationClass plants: writes every entry to logcat, tagged with the calling class
 * unless Logger3.tag gave one.
 */
public class LogTree extends Timber.DebugTree {
}
