// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkConfig {
    public Object r() {
        return null;
    }

    public void z(TestResult result) {
    }

    public NetworkAdapter f() {
        return null;
    }
}
