// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

public final class FlagValues {
    public static Object currentValue() {
        return null;
    }
}
