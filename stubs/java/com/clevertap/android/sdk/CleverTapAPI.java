// Stand-in for the CleverTap SDK (not served): sends nothing, writes events and profile pushes to logcat.
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Callers use the shrunk names: x = getDefaultInstance, m = the boolean setting made at start-up,
 * R = pushEvent(String), T = pushFcmRegistrationId, V = pushProfile.
 */
public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI instance;

    // getDefaultInstance
    public static synchronized CleverTapAPI x(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void m(boolean value) {
    }

    // pushEvent(String)
    public void R(String eventName) {
        Log.d(TAG, eventName);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.d(TAG, eventName + " " + eventActions);
    }

    // pushFcmRegistrationId
    public void T(String token, boolean register) {
        Log.d(TAG, "token " + register);
    }

    // pushProfile
    public void V(Map<String, Object> profile) {
        Log.d(TAG, "profile " + profile);
    }
}
