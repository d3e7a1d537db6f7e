// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultSchedulers {
    public static ListeningExecutor executor;
    public static Executor2 defaultExecutor;
    public static ListeningExecutor EXECUTOR;
    public static ListeningExecutor TRANSFORM_EXECUTOR;
    public static Executor LISTENER_EXECUTOR;
}
