// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

public final class FlagReader {
    public static long currentValue() {
        return 0;
    }

    public static long readValue() {
        return 0;
    }
}
