// Stand-in for Google Analytics for Android (not served): GoogleAnalytics, hands out trackers that send nothing.
package unnamed;

import android.content.Context;

public class AnalyticsClient {
    private static AnalyticsClient instance;

    public static synchronized AnalyticsClient getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsClient();
        }
        return instance;
    }

    public AnalyticsTracker newTracker(String trackingId) {
        return new AnalyticsTracker(trackingId);
    }
}
