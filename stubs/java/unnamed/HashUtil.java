// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package unnamed;

public class HashUtil {
    public static int smear(int hashCode) {
        return 0;
    }
}
