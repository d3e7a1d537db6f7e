// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package unnamed;

public class StringUtil {
    public static boolean isNullOrEmpty(String value) {
        return false;
    }
}
