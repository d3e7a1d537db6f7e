// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.il;

public class SecondaryAdFactory implements Provider2<il> {
    public SecondaryAdFactory(Provider2 executorProvider, Provider2 contextProvider, Provider2 adUnitIdProvider,
            Provider2 coordinatorProvider, Provider2 loadStateProvider) {
    }

    @Override
    public il get() {
        return null;
    }
}
