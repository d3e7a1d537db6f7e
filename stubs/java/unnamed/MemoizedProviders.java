// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class MemoizedProviders {
    public static <T> Provider2<T> wrap(Provider2<T> provider) {
        return null;
    }
}
