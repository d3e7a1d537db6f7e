// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class PrimaryLoadCoordinatorFactory implements Provider2<PrimaryLoadCoordinator> {
    public PrimaryLoadCoordinatorFactory(Provider2 contextProvider, Provider2 requestProvider, Provider2 executorProvider,
            Provider2 loaderProvider, Provider2 loadStateProvider, Provider2 defaultProvider) {
    }

    @Override
    public PrimaryLoadCoordinator get() {
        return null;
    }
}
