// Stand-in for Firebase Realtime Database (firebase-database, not served): only what the app's files call.
package com.google.firebase.database.core.view;

public interface Event {
    void a();
}
