// Stand-in for the Truecaller SDK (not served): the profile-sharing callback callers implement.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired();
}
