// Stand-in for Play Core SplitCompat (not served): the app ships no splits, so there is nothing to load.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public class SplitCompat {
    public static boolean install(Context context) {
        return true;
    }

    public static boolean installActivity(Context context) {
        return true;
    }
}
