// Stand-in for Play Core SplitCompat (not served): SplitCompat under its shrunk name; a(Context) is install, b(Context) installActivity, and there are no splits to load.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public class a_2 {
    // install
    public static boolean a(Context context) {
        return true;
    }

    // installActivity
    public static boolean b(Context context) {
        return true;
    }
}
