// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class LoadStateTrackerFactory implements Provider2<LoadStateTracker> {
    public LoadStateTrackerFactory(Provider2 stateProvider) {
    }

    @Override
    public LoadStateTracker get() {
        return null;
    }
}
