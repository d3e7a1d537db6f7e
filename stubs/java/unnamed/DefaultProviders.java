// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class DefaultProviders {
    public static Provider2 defaultProvider() {
        return null;
    }
}
