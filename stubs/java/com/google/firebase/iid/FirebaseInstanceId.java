// Stand-in for Firebase Instance ID (not served): there is no messaging token here.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    // getToken(): null, as before a token has been issued
    public String o() {
        return null;
    }
}
