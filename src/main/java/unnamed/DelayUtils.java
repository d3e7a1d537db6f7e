package unnamed;

/**
 * Short pauses on the calling thread.
 */
public final class DelayUtils {

    private DelayUtils() {
    }

    public static void delay(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
