// Stand-in for Firebase Realtime Database (firebase-database, not served): only what the app's files call.
package com.google.firebase.database.snapshot;

/** The empty node. */
public class f {
    public static Node w() {
        return null;
    }
}
