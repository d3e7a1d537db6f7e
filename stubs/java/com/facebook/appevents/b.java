// Stand-in for the Facebook SDK (beside the app's Facebook stand-in): AppEvent under its shrunk name b (e = getName).
package com.facebook.appevents;

public final class b {
    public String e() {
        return null;
    }
}
