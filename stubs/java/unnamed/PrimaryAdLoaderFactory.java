// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class PrimaryAdLoaderFactory implements Provider2<AdLoader<PrimaryLoadRequest, NativeAdItem>> {
    public PrimaryAdLoaderFactory(Provider2 contextProvider, Provider2 stateProvider, Provider2 configProvider) {
    }

    @Override
    public AdLoader<PrimaryLoadRequest, NativeAdItem> get() {
        return null;
    }
}
