package unnamed;

/**
 * Log lines of the proctoring SDK, tagged with the class of the object that writes them.
 */
public final class PermissionViewUtils {

    public static void logInfo(Object source, String message) {
        ErrorLogger.log(source.getClass().getSimpleName() + ": " + message);
    }

    public static void logError(Object source, String message) {
        ErrorLogger.logError(source.getClass().getSimpleName() + ": " + message);
    }
}
