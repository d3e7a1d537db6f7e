// Stand-in for Firebase Analytics (not served): sends nothing, writes each event to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only writes to logcat here; the real Firebase Analytics queues the event for upload.
     */
    public void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }

    public void setUserId(String id) {
        Log.d(TAG, "userId " + id);
    }

    public static class Param {
        public static final String CONTENT = "content";
        public static final String PRICE = "price";
    }

    public static class Event {
        public static final String PURCHASE = "purchase";
    }
}
