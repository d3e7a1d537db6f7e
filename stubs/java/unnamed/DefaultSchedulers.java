// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

public class DefaultSchedulers {
    public static ListeningExecutor EXECUTOR;
    public static ListeningExecutor executor;
    public static ListeningExecutor TRANSFORM_EXECUTOR;
}
