// Stand-in for the Truecaller SDK (not served): never usable, so callers fall back to their own sign-in.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class TruecallerSDK {
    private static TruecallerSDK instance;
    public final TruecallerSdkScope scope;

    TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) {
            throw new RuntimeException("TruecallerSDK is not initialised");
        }
        return instance;
    }

    public boolean isUsable() {
        return false;
    }

    public boolean onActivityResultObtained(FragmentActivity activity, int resultCode, Intent data) {
        return false;
    }

    /**
     * Does nothing here and never calls the callback; the real SDK starts profile sharing.
     */
    public void getUserProfile(FragmentActivity activity) {
    }
}
