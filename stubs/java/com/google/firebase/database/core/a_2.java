// Stand-in for Firebase Realtime Database (firebase-database, not served): only what the app's files call.
package com.google.firebase.database.core;

import com.google.firebase.database.logging.c;

import unnamed.EventDispatcher;

/** The database context. */
public class a_2 {
    public EventDispatcher o() {
        return null;
    }

    public c q(String component) {
        return null;
    }
}
