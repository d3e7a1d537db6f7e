// Stand-in for Firebase Realtime Database (firebase-database, not served): only what the app's files call.
package com.google.firebase.database.logging;

/** A component's log. */
public class c {
    public boolean f() {
        return false;
    }

    public void b(String message) {
    }
}
