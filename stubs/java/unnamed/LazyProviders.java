// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public final class LazyProviders {
    public static <T> LazyValue<T> lazy(Provider2<T> provider) {
        return null;
    }
}
