// Stand-in for the Facebook SDK (beside the app's Facebook stand-in): FetchedAppSettings under its shrunk name e (l = the restrictive data setting).
package com.facebook.internal;

public final class e {
    public String l() {
        return null;
    }
}
