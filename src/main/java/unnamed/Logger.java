package unnamed;

import timber.log.Timber;

/**
 * Log calls of the proctoring upload services.
 */
public final class Logger {

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }
}
