// Stand-in for Firebase In-App Messaging and its datatransport client (not served): only what the app's files call.
package unnamed;

public class MetricsLogger {
    public interface EngagementLogger {
        void logEvent(byte[] bytes);
    }

    public MetricsLogger(EngagementLogger engagementLogger, AnalyticsLogger logger, ApiKeyProvider key,
            DismissTracker promotionDismiss, BlockingExecutor executor, UiExecutor uiExecutor) {
    }
}
