// Stand-in for the Google Mobile Ads Mediation Test Suite (not served): only what the app's files call.
package com.google.android.ads.mediationtestsuite.utils;

import android.content.Context;

public class a_2 {
    public static Context k() {
        return null;
    }
}
