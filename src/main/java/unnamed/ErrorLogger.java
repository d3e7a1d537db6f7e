package unnamed;

import timber.log.Timber;

/**
 * Static log calls of the proctoring code and a few screens. Like Logger3, everything goes to
 * Timber.
 */
public final class ErrorLogger {

    private static Timber.Tree logger;

    private ErrorLogger() {
    }

    /**
     * The proctoring SDK's choice of log output; it replaces the one set before.
     */
    public static synchronized void setLogger(Timber.Tree tree) {
        if (logger != null) {
            Timber.uproot(logger);
        }
        logger = tree;
        Timber.plant(tree);
    }

    public static void log(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void logDebug(String message) {
        Timber.d(message);
    }

    public static void logError(String message) {
        Timber.e(message);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }
}
