package unnamed;

import timber.log.Timber;

/**
 * The app's log facade. Every call goes to Timber, so nothing is printed until a tree is planted
 * (ApplicationClass plants a LogTree).
 */
public final class Logger3 {

    private static final Tagged TAGGED = new Tagged();

    private Logger3() {
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    /**
     * The tag applies to the next call made on the returned object only.
     */
    public static Tagged tag(String tag) {
        Timber.tag(tag);
        return TAGGED;
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logMessage(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void captureException(Throwable t) {
        Timber.e(t);
    }

    /** Returned by tag(String). */
    public static final class Tagged {

        public void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public void info(String message, Object... args) {
            Timber.i(message, args);
        }

        public void log(String message, Object... args) {
            Timber.i(message, args);
        }

        public void warn(String message, Object... args) {
            Timber.w(message, args);
        }

        public void error(String message, Object... args) {
            Timber.e(message, args);
        }
    }
}
