// Stand-in for Google Analytics for Android (not served): the Tracker the application hands out; g(String) logs an error message.
package unnamed;

import android.util.Log;

public class AnalyticsTracker extends ScreenTracker {
    public final String trackingId;

    public AnalyticsTracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void g(String message) {
        Log.d(TAG, message);
    }
}
