// Stand-in for Firebase Crashlytics (not served): keeps no crash reports, writes breadcrumbs and exceptions to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * c(String) and d(Throwable) are the shrunk names some callers use for log and recordException.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recordException", throwable);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "userId " + userId);
    }

    // log(String)
    public void c(String message) {
        log(message);
    }

    // recordException(Throwable)
    public void d(Throwable throwable) {
        recordException(throwable);
    }
}
