// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.og;

public class SecondaryAdLoaderFactory implements Provider2<AdLoader<SecondaryLoadRequest, og>> {
    public SecondaryAdLoaderFactory(Provider2 contextProvider, Provider2 stateProvider, Provider2 configProvider) {
    }

    @Override
    public AdLoader<SecondaryLoadRequest, og> get() {
        return null;
    }
}
