// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class AdsRuntime {
    public static ActivityTracker getActivityTracker() {
        return null;
    }

    public static LooperSource getThreadManager() {
        return null;
    }
}
