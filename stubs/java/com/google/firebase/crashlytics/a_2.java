// Stand-in for Firebase Crashlytics (not served): the shrunk form callers use, a() is FirebaseCrashlytics.getInstance().
package com.google.firebase.crashlytics;

public class a_2 {
    public static FirebaseCrashlytics a() {
        return FirebaseCrashlytics.getInstance();
    }
}
