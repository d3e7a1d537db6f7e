// Stand-in for Google Analytics for Android (not served): Tracker, writes screen hits to logcat.
package unnamed;

import android.util.Log;

import java.util.Map;

public class ScreenTracker {
    public static final String TAG = "AnalyticsTracker";
    public String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d(TAG, screenName + " " + hit);
    }
}
