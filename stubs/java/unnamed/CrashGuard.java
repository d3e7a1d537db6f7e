// Stand-in for a Facebook SDK internal (beside the app's Facebook stand-in): the crash shield around SDK code.
package unnamed;

public final class CrashGuard {
    public static boolean isDisabled(Object object) {
        return false;
    }

    public static void handleThrowable(Throwable t, Object object) {
    }
}
