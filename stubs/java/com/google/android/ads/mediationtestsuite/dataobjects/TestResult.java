// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum TestResult {
    SUCCESS;

    public static TestResult getFailureResult(int errorCode) {
        return null;
    }
}
