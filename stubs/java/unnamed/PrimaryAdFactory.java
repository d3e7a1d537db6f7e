// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.gl;

public class PrimaryAdFactory implements Provider2<gl> {
    public PrimaryAdFactory(Provider2 executorProvider, Provider2 contextProvider, Provider2 adUnitIdProvider,
            Provider2 coordinatorProvider, Provider2 loadStateProvider, Provider2 settingsProvider) {
    }

    @Override
    public gl get() {
        return null;
    }
}
