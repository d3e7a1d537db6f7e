// Stand-in for the Facebook SDK (beside the app's Facebook stand-in): FacebookSdk under its shrunk name b (f = getApplicationId).
package com.facebook;

public final class b {
    public static String f() {
        return null;
    }
}
