// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class ParentComponent {
    public static Provider2 stateProvider(ParentComponent parent) {
        return null;
    }

    public static Provider2 configProvider(ParentComponent parent) {
        return null;
    }

    public static Provider2 requestProvider(ParentComponent parent) {
        return null;
    }

    public static Provider2 executorProvider(ParentComponent parent) {
        return null;
    }

    public static Provider2 settingsProvider(ParentComponent parent) {
        return null;
    }
}
